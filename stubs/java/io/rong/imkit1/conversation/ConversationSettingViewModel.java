// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.ConversationSettingViewModel (the conversation a
// settings screen is about).
package io.rong.imkit1.conversation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imlib.model.ConversationIdentifier;

public class ConversationSettingViewModel extends AndroidViewModel {
    private final ConversationIdentifier mConversationIdentifier;

    public ConversationSettingViewModel(
            @NonNull Application application, ConversationIdentifier conversationIdentifier) {
        super(application);
        mConversationIdentifier = conversationIdentifier;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application mApplication;
        private final ConversationIdentifier mConversationIdentifier;

        public Factory(Application application, ConversationIdentifier conversationIdentifier) {
            mApplication = application;
            mConversationIdentifier = conversationIdentifier;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ConversationSettingViewModel(mApplication, mConversationIdentifier);
        }
    }
}
