/*
 * List item with type code 1 that carries a form-item listener.
 */
package app.forms;

import com.lanterel.smartfarm.core.entity.obj.ListItem;

public class ActionListItem extends ListItem {
public FormItem listener;
    @Override
    public int getType() {
        return 1;
    }

}
