/*
 * Event object pairing an updateList flag with a type string; toString labels it
 * EventBusModelUpdateList.
 */
package model

data class UpdateListEvent (var updateList: Boolean, var type: String){

    override fun toString(): String {
        return ("EventBusModelUpdateList("
                + "updateList=" + this.updateList
                + ", type=" + this.type
                + ")")
    }
}
