/*
 * Mutable record of one shop's details, each held as a String with its own getter and setter:
 * identity and contact data, a location split into province, city, district and address, a stall
 * and contact-person group, document fields, and a separate addr_str. Implementing Serializable
 * lets instances go through Java object serialization, and every field is a String, which is
 * itself serializable. No setter validates or trims its input, so empty or null values pass
 * through unchanged.
 */
package com.zenvivia.znfarm.bean.response;

import java.io.Serializable;

public class ShopInfoRes implements Serializable {

    /**
     * shop_id is held as text rather than as a number, so no numeric range or parsing applies to
     * it here.
     */
    private String shop_id;
    private String shop_name;
    private String shop_img;
    /**
     * province, city, district and address are kept as four separate fields; nothing in this class
     * joins them.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String shop_tel;
    private String shop_email;
    private String shop_intro;
    private String shop_scale;

    /**
     * The fields from stall_name to upload_status form a second group: the stall, its contact
     * person, both ID card sides, the agreement and an upload status. All are plain strings with
     * no check on their values.
     */
    private String stall_name;
    private String contacts_name;
    private String contacts_phone;
    private String identity_card_front;
    private String identity_card_back;
    private String agreement;
    private String upload_status;

    /**
     * business_licence_number, business_sphere, zhizhao and food_production_license form a third
     * group and are stored exactly as set.
     */
    private String business_licence_number;
    private String business_sphere;
    private String zhizhao;
    private String food_production_license;

    /**
     * addr_str stands apart from province, city, district and address; no code here derives it
     * from them or keeps them in step, so it can disagree with them.
     */
    private String addr_str;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getShop_email() {
        return shop_email;
    }

    public void setShop_email(String shop_email) {
        this.shop_email = shop_email;
    }

    public String getShop_intro() {
        return shop_intro;
    }

    public void setShop_intro(String shop_intro) {
        this.shop_intro = shop_intro;
    }

    public String getShop_scale() {
        return shop_scale;
    }

    public void setShop_scale(String shop_scale) {
        this.shop_scale = shop_scale;
    }

    public String getStall_name() {
        return stall_name;
    }

    public void setStall_name(String stall_name) {
        this.stall_name = stall_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getIdentity_card_front() {
        return identity_card_front;
    }

    public void setIdentity_card_front(String identity_card_front) {
        this.identity_card_front = identity_card_front;
    }

    public String getIdentity_card_back() {
        return identity_card_back;
    }

    public void setIdentity_card_back(String identity_card_back) {
        this.identity_card_back = identity_card_back;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getUpload_status() {
        return upload_status;
    }

    /**
     * upload_status is a free string, and nothing here limits it to a fixed set of states.
     */
    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    public String getBusiness_licence_number() {
        return business_licence_number;
    }

    public void setBusiness_licence_number(String business_licence_number) {
        this.business_licence_number = business_licence_number;
    }

    public String getBusiness_sphere() {
        return business_sphere;
    }

    public void setBusiness_sphere(String business_sphere) {
        this.business_sphere = business_sphere;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getFood_production_license() {
        return food_production_license;
    }

    public void setFood_production_license(String food_production_license) {
        this.food_production_license = food_production_license;
    }

    public String getAddr_str() {
        return addr_str;
    }

    /**
     * Setting addr_str leaves the four location fields untouched, and setting any of them leaves
     * addr_str untouched.
     */
    public void setAddr_str(String addr_str) {
        this.addr_str = addr_str;
    }
}
