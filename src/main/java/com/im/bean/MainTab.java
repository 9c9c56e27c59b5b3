/*
 * Describes one bottom tab: unselected and selected drawables, a gif resource, a title, an unread
 * count and a selected flag. Five preset tabs are built once as static constants, each with
 * selectGifRes -1 and unread 0, and their titles are read through AppUtils.getString when the
 * class first loads. The presets are mutable shared objects, so setSelected or setUnRead on one is
 * seen by every holder of that constant.
 */
package com.im.bean;

import com.google.gson.annotations.SerializedName;
import com.im.framework.util.AppUtils;
import com.im.framework.util.DefaultV;
import com.dordabex.im.R;

public class MainTab {

    /**
     * This runs during class initialization, so the R.string titles are resolved then and stay
     * fixed until setName is called.
     */
    public static final MainTab home = new MainTab(R.drawable.home_unselecded, R.drawable.home_selecded, -1, AppUtils.getString(R.string.title_home), 0);
    public static final MainTab message = new MainTab(R.drawable.message_unselecded, R.drawable.message_selecded, -1, AppUtils.getString(R.string.title_message), 0);
    public static final MainTab address_book = new MainTab(R.drawable.addbook_unsleleded, R.drawable.addbook_seleded, -1, AppUtils.getString(R.string.title_address_book), 0);
    public static final MainTab square = new MainTab(R.drawable.square_unsleleded, R.drawable.square_sleleded, -1, AppUtils.getString(R.string.title_square), 0);
    public static final MainTab me = new MainTab(R.drawable.me_unselecded, R.drawable.me_selecd, -1, AppUtils.getString(R.string.title_user), 0);
    private boolean isSelected = false;

    /**
     * The Gson keys match the field names. isSelected has no annotation and is still serialized
     * under its own field name.
     */
    @SerializedName("normalImageRes")
    private int normalImageRes;
    @SerializedName("selectImageRes")
    private int selectImageRes;
    @SerializedName("selectGifRes")
    private int selectGifRes;
    @SerializedName("name")
    private String name;
    @SerializedName("unRead")
    private int unRead;

    /**
     * Arguments are stored as given. Every preset passes -1 for selectGifRes.
     */
    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name, int unRead) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }


    public int getNormalImageRes() {
        return normalImageRes;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public int getSelectImageRes() {
        return selectImageRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }

    public int getSelectGifRes() {
        return selectGifRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public String getName() {
        return DefaultV.stringV(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
