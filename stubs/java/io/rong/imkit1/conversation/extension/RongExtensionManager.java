// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.RongExtensionManager.
package io.rong.imkit1.conversation.extension;

import io.rong.imkit1.IMCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager sInstance = new RongExtensionManager();
    private final List<IExtensionModule> mExtModules = new CopyOnWriteArrayList<>();
    private IExtensionConfig mExtensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return sInstance;
    }

    public void setExtensionConfig(IExtensionConfig extensionConfig) {
        mExtensionConfig = extensionConfig;
    }

    public IExtensionConfig getExtensionConfig() {
        return mExtensionConfig;
    }

    public void registerExtensionModule(IExtensionModule extensionModule) {
        if (!mExtModules.contains(extensionModule)) {
            mExtModules.add(extensionModule);
            extensionModule.onInit(IMCenter.getInstance().getContext(), IMCenter.getInstance().getAppKey());
        }
    }

    public List<IExtensionModule> getExtensionModules() {
        return mExtModules;
    }
}
