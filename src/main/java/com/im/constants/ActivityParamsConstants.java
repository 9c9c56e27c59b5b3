/*
 * Holds five public string constants, numbered one to five, each set to exactly its own name; the
 * class has no other members.
 */
package com.im.constants;

public class ActivityParamsConstants {

    public static final String PARAMS_DATA_1 = "PARAMS_DATA_1";
    public static final String PARAMS_DATA_2 = "PARAMS_DATA_2";
    public static final String PARAMS_DATA_3 = "PARAMS_DATA_3";
    public static final String PARAMS_DATA_4 = "PARAMS_DATA_4";
    public static final String PARAMS_DATA_5 = "PARAMS_DATA_5";

}
