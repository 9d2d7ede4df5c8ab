/*
 * Copies the parts of a car-app ConversationItem into a plain holder: id, title, self participant,
 * icon, group flag, callback delegate, messages and actions.
 */
package unnamed;

import androidx.car.app.messaging.model.ConversationItem;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.List;

public final class ConversationData {
    public final String id;
    public final CarText title;
    public final Participant self;
    public final CarIcon icon;
    public final boolean isGroup;
    /**
     * The only non-final field, so it can be replaced after construction; it starts as the list
     * getMessages returns.
     */
    public List messages;
    public final ArrayList actions;
    public final ConversationCallbacks callbackDelegate;

    public ConversationData(ConversationItem conversationItem) {
        this.id = conversationItem.getId();
        this.title = conversationItem.getTitle();
        this.self = conversationItem.getSelf();
        this.icon = conversationItem.getIcon();
        this.isGroup = conversationItem.isGroupConversation();
        this.callbackDelegate = conversationItem.getConversationCallbackDelegate();
        this.messages = conversationItem.getMessages();
        // Actions go into a new ArrayList, so adding to or removing from it leaves the item's list
        // alone.
        this.actions = new ArrayList<>(conversationItem.getActions());
    }
}
