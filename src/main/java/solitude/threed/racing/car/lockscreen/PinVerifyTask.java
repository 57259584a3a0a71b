/*
 * AsyncTask that gives a short cool-down after a wrong PIN. The background step sleeps twice for
 * 100 ms. Then, on the main thread, showResult clears pinInput, empties the four dots and sets
 * pressLocked back to false, so PinKeyListener accepts keys again.
 */
package solitude.threed.racing.car.lockscreen;

import android.os.AsyncTask;

class PinVerifyTask extends AsyncTask<String, Void, String> {

    final LockPagerAdapter controller;
    PinVerifyTask(LockPagerAdapter pager) {
        controller = pager;
    }
    @Override
    protected void onPreExecute(){
    }
    @Override
    protected String doInBackground(String... params) {
        return doWork(params);
    }
    @Override
    protected void onProgressUpdate(Void... progress){
        updateProgress(progress);
    }
    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }
    protected String doWork(String[] params) {
        // Two 100 ms sleeps give a delay of about 200 ms; an interrupt only cuts one sleep short.
        for(int i=0; i<2; i++){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        return "Executed";
    }
    protected void updateProgress(Void[] progress){
    }
    /**
     * Runs on the UI thread through onPostExecute, which is why the view updates are made here and
     * not in doWork.
     */
    protected void showResult(String result){
        controller.pinInput = "";
        controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
        controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
        controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
        controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
        controller.pressLocked = false;
    }
}
