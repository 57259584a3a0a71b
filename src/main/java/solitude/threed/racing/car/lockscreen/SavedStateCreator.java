/*
 * Parcelable.Creator that rebuilds PatternView.SavedState objects from a Parcel and allocates
 * typed arrays of them when saved state is restored.
 */
package solitude.threed.racing.car.lockscreen;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator<PatternView.SavedState> {

    @Override
    public PatternView.SavedState createFromParcel(Parcel in) {
        return new PatternView.SavedState(in);
    }

    @Override
    public PatternView.SavedState[] newArray(int size) {
        return new PatternView.SavedState[size];
    }
}
