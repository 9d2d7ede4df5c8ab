/*
 * A mutable holder for the parts of a car-app ListTemplate: loading flag, header action, title,
 * single or sectioned lists, action strip, actions and header. The no-argument constructor starts
 * with both lists empty, and the other constructor copies each part from a template.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Header;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.SectionedItemList;

import java.util.ArrayList;

public final class ListTemplateData {
    public boolean loading;
    public Action headerAction;
    public CarText title;
    public ItemList singleList;
    public final ArrayList<SectionedItemList> sectionedLists;
    public ActionStrip actionStrip;
    public final ArrayList<Action> actions;
    public Header header;

    public ListTemplateData() {
        sectionedLists = new ArrayList<>();
        actions = new ArrayList<>();
    }

    public ListTemplateData(ListTemplate template) {
        loading = template.isLoading();
        headerAction = template.getHeaderAction();
        title = template.getTitle();
        singleList = template.getSingleList();
        // Both lists are copied into new ArrayLists, so adding to or removing from them here
        // leaves the template's own lists unchanged.
        sectionedLists = new ArrayList<>(template.getSectionedLists());
        actionStrip = template.getActionStrip();
        actions = new ArrayList<>(template.getActions());
        header = template.getHeader();
    }
}
