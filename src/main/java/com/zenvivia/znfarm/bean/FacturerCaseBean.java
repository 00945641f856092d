package com.zenvivia.znfarm.bean;

/**
 * 厂家的已建案例（fcaseInfo 接口）：ffid、fname、fsheng、fshi、fxian。
 * 继承 FacturerBean，因为案例列表把它作为 ParamCons.facturerBean 传给按 FacturerBean 读取的页面。
 */
public class FacturerCaseBean extends FacturerBean {

    private static final long serialVersionUID = 1L;
}
