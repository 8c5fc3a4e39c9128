/*
 * Backs the system message list in the same way as the recent list. The constructor registers with
 * ImManager, onDestroy unregisters, and each onResume reloads the session user's recent contacts
 * from RecentContactRepository into the adapter without filtering them by type. Live updates reach
 * the adapter only for conversation types 15 and 7. pushMessage forwards a contact through
 * postMessage onto messageEvent for the view to handle.
 */
package com.calvafen.atlas.tv.im.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.im.client.ImManager;
import im.messaging.callback.RecentContactListener;
import app.im.model.RecentContactRepository;
import app.util.UserSession;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.tv.im.adapter.SystemRecentMessageAdapter;

import java.util.List;

public class SystemRecentMessageViewModel extends BaseViewModel<RecentContactRepository> implements RecentContactListener {

    public MessageEvents messageEvents = new MessageEvents();

    /**
     * Must be set through setMessageAdapter before onResume or any update arrives.
     */
    public SystemRecentMessageAdapter messageAdapter;

    public SystemRecentMessageViewModel(@NonNull Application application) {
        super(application, RecentContactRepository.getInstance());
        ImManager.getInstance(application).registerListener(this);
    }

    public void setMessageAdapter(SystemRecentMessageAdapter adapter) {
        this.messageAdapter = adapter;
        messageAdapter.setViewModel(this);
    }

    public final void postMessage(RecentContactBeen message) {
        messageEvents.messageEvent.setValue(message);
    }

    /**
     * Delegates to postMessage without changing the contact.
     */
    public void pushMessage(RecentContactBeen message) {
        postMessage(message);
    }

    @Override
    public void onDestroy() {
        ImManager.getInstance(getApplication()).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    /**
     * Replaces the whole adapter list, so updates applied earlier are superseded by the
     * repository's state.
     */
    public void loadMessages() {
        List<RecentContactBeen> contacts = model.loadRecentContacts(UserSession.getInstance().getUid2());
        messageAdapter.refreshItems(contacts);
    }

    @Override
    public void onRecentContact(RecentContactBeen contact) {
        // Other conversation types are ignored here.
        if (contact.getConversationType() == 15 ||
                contact.getConversationType() == 7) {
            messageAdapter.updateConversation(contact);
        }
    }

    @Override
    public String getPageName() {
        return "systemRecentMessage";
    }

    @Override
    public String getKey() {
        return getPageName();
    }

    /**
     * Holds the single event that pushMessage and postMessage fire for the view.
     */
    public static class MessageEvents {
        public SingleLiveEvent<RecentContactBeen> messageEvent = new SingleLiveEvent<>();
    }
}
