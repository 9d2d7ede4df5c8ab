// Stand-in for the Android Auto library's ListTemplate: a template of item lists.
package androidx.car.app.model;

import java.util.List;

import unnamed.CarTemplate;
import unnamed.ListTemplateData;

/**
 * Getters read ListTemplateData live; the library's ListTemplate is fixed once built.
 */
public final class ListTemplate implements CarTemplate {
    private final ListTemplateData data;

    public ListTemplate(ListTemplateData data) {
        this.data = data;
    }

    public boolean isLoading() { return data.loading; }
    public Action getHeaderAction() { return data.headerAction; }
    public CarText getTitle() { return data.title; }
    public ItemList getSingleList() { return data.singleList; }
    public List<SectionedItemList> getSectionedLists() { return data.sectionedLists; }
    public ActionStrip getActionStrip() { return data.actionStrip; }
    public List<Action> getActions() { return data.actions; }
    public Header getHeader() { return data.header; }
}
