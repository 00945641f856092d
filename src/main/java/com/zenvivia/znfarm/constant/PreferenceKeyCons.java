/*
 * Holds the keys for local preference storage.
 */
package com.zenvivia.znfarm.constant;

/**
 * 功能：SP存储相关key
 */
public class PreferenceKeyCons {

    public static final String sp_key_user_name = "sp_key_user_name";

    public static final String sp_key_farm_id = "sp_key_farm_id";

    /**
     * Only some values carry the sp_key_ prefix. Changing a value orphans data already stored
     * under the old key.
     */
    public static final String sp_key_teacher_list_refresh_time = "teacher_list_refresh_time";

    public static final String sp_key_gender = "gender";
}
