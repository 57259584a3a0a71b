package solitude.threed.racing.car.lockscreen;

import android.view.View;

/**
 * Clears the entered pin, but only every other click acts. An acting click sets clearPending, and
 * the next click just resets it. While pressLocked is set, a click only arms clearPending.
 */
class BackPinClickListener implements View.OnClickListener{
    final LockPagerAdapter owner;

    BackPinClickListener(LockPagerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view){

        if (owner.pressLocked){
            owner.clearPending = true;
            return;
        }

        if (owner.clearPending){
            owner.clearPending = false;
            return;
        }

        owner.clearPending = true;


        if (owner.pinInput.length() >  0){
            owner.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinInput = "";
        }
    }
}
