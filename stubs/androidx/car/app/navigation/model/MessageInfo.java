// Stand-in for the Android Auto library's MessageInfo: a text panel in place of turn-by-turn directions.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import unnamed.MessageInfoBuilder;

public final class MessageInfo {
    private final CarText title;
    private final CarText text;

    public MessageInfo(MessageInfoBuilder builder) {
        title = builder.title;
        text = builder.text;
    }

    public CarText getTitle() { return title; }
    public CarText getText() { return text; }
}
