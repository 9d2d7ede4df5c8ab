// Stand-in for the Android Auto library's MessageTemplate: a message with actions.
package androidx.car.app.model;

import java.util.List;

import unnamed.CarTemplate;
import unnamed.MessageTemplateBuilder;

/**
 * Keeps the builder's actions list itself; the library stores an unmodifiable copy.
 */
public final class MessageTemplate implements CarTemplate {
    private final CarText message;
    private final CarText title;
    private final CarIcon icon;
    private final List<Action> actions;
    private final Header header;

    public MessageTemplate(MessageTemplateBuilder builder) {
        message = builder.message;
        title = builder.title;
        icon = builder.icon;
        actions = builder.actions;
        header = builder.header;
    }

    public CarText getMessage() { return message; }
    public CarText getTitle() { return title; }
    public CarIcon getIcon() { return icon; }
    public List<Action> getActions() { return actions; }
    public Header getHeader() { return header; }
}
