package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/**
 * Drop helpers that hand the dropped clip data to a view as received content.
 */
public abstract class DragAndDropHelper {

    /// Moves the selection of `textView` to the drop position and hands the
    /// clip data to it as received content.
    ///@param dragEvent the drop event
    ///@param textView the view that is receiving the drop
    ///@param hostActivity the owning activity to request permissions from
    ///@return always `true`
    public static boolean onDragToTextView(DragEvent dragEvent, TextView textView, Activity hostActivity) {
        // Requested before the clip is read, so content URIs in the drop can be opened.
        hostActivity.requestDragAndDropPermissions(dragEvent);

        // Converts the drop point to a character offset so the content lands where it was dropped.
        int position = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

        // The selection move and the received content form one batch edit; finally ends the batch
        // even if receiving throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), position);
            ClipData clipData = dragEvent.getClipData();
            ContentBuilder builder;
            // API 31 and newer use the platform-backed builder, older ones the legacy builder;
            // both get the same clip and the drag-and-drop source.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new MixedPlatformHandler(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
            } else {
                LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
            }
            ViewCompatHelper.performReceiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }

        return true;
    }

    /// Hands the clip data to `view` as received content.
    ///@param dragEvent the drop event
    ///@param view the view that is receiving the drop
    ///@param hostActivity the owning activity to request permissions from
    ///@return always `true`
    public static boolean onDragToView(DragEvent dragEvent, View view, Activity hostActivity) {
        hostActivity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new MixedPlatformHandler(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
        }
        ViewCompatHelper.performReceiveContent(view, builder.build());
        return true;
    }
}
