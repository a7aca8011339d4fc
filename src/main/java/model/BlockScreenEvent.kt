/*
 * Event object holding a back-press flag and a type string; toString labels it
 * EventBusModelBlockScreen.
 */
package model

data class BlockScreenEvent(var isBackPressed: Boolean, var type: String) {

    override fun toString(): String {
        return ("EventBusModelBlockScreen("
                + "isBackPressed=" + this.isBackPressed
                + ", type=" + this.type
                + ")")
    }
}
