package solitude.threed.racing.car.lockscreen;

import android.view.View;

/**
 * Clears the entered pin. While pressLocked is set, after a wrong pin, a click does nothing.
 */
class BackPinClickListener implements View.OnClickListener{
    final LockPagerAdapter owner;

    BackPinClickListener(LockPagerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view){

        if (owner.pressLocked){
            return;
        }

        if (owner.pinInput.length() >  0){
            owner.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
            owner.pinInput = "";
        }
    }
}
