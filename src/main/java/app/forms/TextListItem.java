package app.forms;

import com.lanterel.smartfarm.core.entity.obj.ListItem;

import java.util.List;

public class TextListItem extends ListItem {
    public String text;

    /** The text of the last TextListItem in items, or null when there is none. */
    public static String lastText(List<?> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof TextListItem)
                return ((TextListItem) items.get(i)).text;
        }
        return null;
    }

    @Override
    public int getType() {
        // Type 0 marks plain text rows, and ActionListItem uses 1.
        return 0;
    }

}
