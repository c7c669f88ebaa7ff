/*
 * Common type for Goal and GoalDetailed list entries, each exposing its goal id.
 */
package app.goal.model;

import app.list.delegates.ListItem;

public interface GoalItem
    extends ListItem
{
    long getId();
}
