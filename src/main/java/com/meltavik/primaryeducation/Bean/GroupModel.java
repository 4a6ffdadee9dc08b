/*
 * Builds list models for grouped display. getGroups turns a PhoneticBean into one GroupEntity per
 * data entry, and getExpandableGroups makes numbered placeholder groups of a given size.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.ArrayList;

public class GroupModel {

    /**
     * result, its data and each entry's list must be non-null. An empty data list returns an empty
     * group list.
     */
    public static ArrayList<GroupEntity> getGroups(PhoneticBean result) {
        ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();

        int groupCount = result.getData().size();
        int childrenCount;

        for (int i = 0; i < groupCount; i++) {
            ArrayList<ChildEntity> items = new ArrayList<ChildEntity>();

            childrenCount = result.getData().get(i).getList().size();

            for (int j = 0; j < childrenCount; j++) {
                // Each child label is the syll wrapped in slashes, so a syll of a becomes /a/.
                items.add(new ChildEntity("/" + result.getData().get(i).getList().get(j).getSyll() + "/"));
            }

            GroupEntity group = new GroupEntity(result.getData().get(i).getTypeName(), "", items);
            groups.add(group);
        }

        return groups;
    }

    public static ArrayList<ExpandableGroupEntity> getExpandableGroups(int groupCount, int childrenCount) {
        ArrayList<ExpandableGroupEntity> groups = new ArrayList<ExpandableGroupEntity>();

        for (int i = 0; i < groupCount; i++) {
            ArrayList<ChildEntity> items = new ArrayList<ChildEntity>();

            for (int j = 0; j < childrenCount; j++) {
                items.add(new ChildEntity("第" + (i + 1) + "组第" + (j + 1) + "项"));
            }

            // The header and footer labels use the 1-based group number i + 1, and every group is
            // created with the flag true. A zero or negative count yields no groups or no
            // children.
            ExpandableGroupEntity group = new ExpandableGroupEntity("第" + (i + 1) + "组头部", "第" + (i + 1) + "组尾部", true, items);
            groups.add(group);
        }

        return groups;
    }
}
