// Stand-in for the Android Auto library's ConversationItem: one messaging conversation.
package androidx.car.app.messaging.model;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.List;

import unnamed.ConversationCallbacks;
import unnamed.Participant;

public final class ConversationItem {
    private final String id;
    private final CarText title;
    private final Participant self;
    private final CarIcon icon;
    private final boolean group;
    private final List<?> messages;
    private final List<Action> actions;
    private final ConversationCallbacks callbacks;

    /**
     * A public constructor that takes values as given, where the library builds through
     * ConversationItem.Builder; self is an unnamed.Participant, not the library's Person.
     */
    public ConversationItem(String id, CarText title, Participant self, CarIcon icon, boolean group,
            List<?> messages, List<Action> actions, ConversationCallbacks callbacks) {
        this.id = id;
        this.title = title;
        this.self = self;
        this.icon = icon;
        this.group = group;
        this.messages = messages;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    public String getId() { return id; }
    public CarText getTitle() { return title; }
    public Participant getSelf() { return self; }
    public CarIcon getIcon() { return icon; }
    public boolean isGroupConversation() { return group; }
    public List<?> getMessages() { return messages; }
    public List<Action> getActions() { return actions; }
    public ConversationCallbacks getConversationCallbackDelegate() { return callbacks; }
}
