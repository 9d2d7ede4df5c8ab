/*
 * During class initialization, builds one shared TemplateTypes instance whose templateSets holds
 * the grid, message, list and pane template classes; a second set that adds SearchTemplate is also
 * built there.
 */
package unnamed;

import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.SearchTemplate;

public final class TemplateTypes {
    public static final TemplateTypes instance;
    public TemplateSet templateSets;

    static {
        TemplateSet set = TemplateSet.of(4, GridTemplate.class, MessageTemplate.class, ListTemplate.class, PaneTemplate.class);
        TemplateTypes types = new TemplateTypes();
        types.templateSets = set;
        instance = types;
        TemplateSet.of(5, ListTemplate.class, PaneTemplate.class, GridTemplate.class, MessageTemplate.class, SearchTemplate.class);
    }
}
