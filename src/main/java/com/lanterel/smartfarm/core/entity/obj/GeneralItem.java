/*
 * List row wrapping a single TasksObj and reporting view type 1.
 */
package com.lanterel.smartfarm.core.entity.obj;

public class GeneralItem extends ListItem {
    public TasksObj tasksObjArrayList;

    public TasksObj getTasksObjArray() {
        return this.tasksObjArrayList;
    }

    public void setTasksObjArray(TasksObj tasksObjArray) {
        this.tasksObjArrayList = tasksObjArray;
    }

    @Override // com.lanterel.smartfarm.core.entity.obj.ListItem
    public int getType() {
        // Same value as GeneralItemForAssignedInventory, so getType alone cannot separate the two.
        return 1;
    }
}
