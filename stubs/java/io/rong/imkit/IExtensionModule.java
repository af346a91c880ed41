// Stand-in for RongCloud IMKit 2.x (not served): a module that adds plugins to the extension panel.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    /**
     * The real interface declares more callbacks, such as init and connect hooks and emoticon
     * tabs; only getPluginModules exists here.
     */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
