package app.forms;

import com.lanterel.smartfarm.core.entity.obj.ListItem;

public class TextListItem extends ListItem {
    public String text;

    @Override
    public int getType() {
        // Type 0 marks plain text rows, and ActionListItem uses 1.
        return 0;
    }

}
