/*
 * Declares two constants, Show and Click, for tagging event kinds.
 */
package app.analytics.events;

public enum EventKind {

    Show,

    Click

}
