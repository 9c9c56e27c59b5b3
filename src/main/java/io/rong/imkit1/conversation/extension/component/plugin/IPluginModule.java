package io.rong.imkit1.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit1.conversation.extension.RongExtension;

/**
 * 把 RongExtension 里面添加的功能模块插件化，扩展性很强，可作为示例，随意发挥
 */
public interface IPluginModule {
    /**
     * 获取对应标识，对应图标显示在 pluginModule 当中<br>
     * 功能模块主要工作是对应图标的显示、响应点击的逻辑
     *
     * @param context
     * @return
     */
    Drawable obtainDrawable(Context context);

    /**
     * 模块名称，跟在图标下方，不参与显示
     *
     * @param context
     * @return
     */
    String obtainTitle(Context context);

    /***
     * 模块点击时候的动作，参数需要保存使用，所以未以 view 形式传入
     *
     * @param currentFragment 点击模块时候，当前容器的 fragment 实例
     * @param extension 点击模块时候，所绑定的 extension 实例
     * @param index 当前处于某一个容器当中，具体位置的索引
     */
    void onClick(Fragment currentFragment, RongExtension extension, int index);

    /**
     * activity 跳转后返回结果回调方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
