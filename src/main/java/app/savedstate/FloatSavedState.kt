/*
 * Holds a view's saved X and Y float positions alongside the superclass state so that they survive
 * parceling.
 */
package app.savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class FloatSavedState :View.BaseSavedState{


    var positionX:Float=0.0f
    var positionY:Float=0.0f

    /**
     * Reads the floats in the same order that writeToParcel writes them, after the superclass
     * part; changing either order swaps X and Y.
     */
    constructor(parcel: Parcel) : super(parcel){

        positionX = parcel.readFloat()
        positionY = parcel.readFloat()
    }

    constructor(superState:Parcelable?):super(superState)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeFloat(positionX)
        parcel.writeFloat(positionY)


    }

    /**
     * Named CREATOR so the Parcelable machinery can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FloatSavedState> {
        override fun createFromParcel(parcel: Parcel): FloatSavedState {
            return FloatSavedState(parcel)
        }

        override fun newArray(size: Int): Array<FloatSavedState?> {
            return arrayOfNulls(size)
        }
    }



}
