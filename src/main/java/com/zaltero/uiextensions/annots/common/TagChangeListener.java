/*
 * Handles a click on a tool inside a group popover. When the owner does not consume the click, the
 * tool's tag decides whether the tool may stand in for its group. If it may, the group's toolbar
 * button takes the tool's type and icon, the group's recorded type is replaced and the button is
 * selected. The popover is then closed.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import java.util.ArrayList;

import app.res.drawable.controls.bar.ToolItem;

class TagChangeListener implements ToolItem.ItemClickListener {
    final AnnotToolbar owner;

    TagChangeListener(AnnotToolbar owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ToolItem item, View view) {
        int tag = (Integer) item.getContentView().getTag();
        // A true result from onItemSelected means the owner handled the click, so nothing else
        // happens.
        if (tag != 0 && !this.owner.onItemSelected(item)) {
            // only these tool tags replace the tool shown for their group
            byte kind = 0;
            switch (tag) {
                case 200:
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                    kind = 2;
                    break;
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 211:
                case 212:
                case 213:
                case 214:
                case 215:
                case 216:
                case 217:
                case 218:
                case 219:
                // Tags 206 to 219 have no branch of their own and fall into default, so they count
                // only if the inner switch lists them. For example, 210 stays 0, while 250 becomes
                // 2 and 203 becomes 2.
                default:
                    switch (tag) {
                        case 220:
                        case 221:
                        case 222:
                        case 230:
                        case 231:
                        case 232:
                        case 233:
                        case 234:
                        case 235:
                        case 250:
                        case 251:
                        case 252:
                        case 253:
                        case 254:
                        case 255:
                        case 256:
                            kind = 2;
                            break;
                    }
                    break;
                case 270:
                case 271:
                    kind = 1;
            }

            if (kind == 0) {
                // Unlisted tags return here, before the popover is dismissed, so it stays open.
                return;
            }

            label94:
            for (int groupIndex = 0; groupIndex < this.owner.itemGroups.size(); ++groupIndex) {
                ArrayList<ToolItem> group = (ArrayList) this.owner.itemGroups.get(groupIndex);
                if (group != null) {
                    for (int i = 0; i < group.size(); ++i) {
                        if (group.get(i) == item) {
                            // The previously checked tool goes through onItemSelected before the
                            // group button changes.
                            if (this.owner.checkedItem != null) {
                                this.owner.onItemSelected(this.owner.checkedItem);
                            }

                            // The clicked tag maps to an item type, which picks the icon. Both go
                            // onto the button at the same index in items as the group.
                            int itemType = this.owner.typeToItemType.get(tag);
                            int iconRes = this.owner.iconByType.get(itemType);
                            ToolItem groupItem = this.owner.items.get(groupIndex);
                            groupItem.getContentView().setTag(itemType);
                            groupItem.setImageResource(iconRes);
                            // Removing and then inserting at the same index replaces the group's
                            // type without shifting the other entries.
                            this.owner.groupTypes.remove(groupIndex);
                            this.owner.groupTypes.add(groupIndex, itemType);
                            this.owner.onItemSelected(groupItem);
                            break label94;
                        }
                    }
                }
            }

            // If no group holds the tool, the button stays unchanged but the popover still closes.
            if (this.owner.popover != null && this.owner.popover.isShowing()) {
                this.owner.popover.dismiss();
            }

        }
    }
}
