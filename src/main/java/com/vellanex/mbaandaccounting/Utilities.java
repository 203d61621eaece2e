package com.vellanex.mbaandaccounting;

/**
 * Utilities class
 * - contains functions that makes some calculations
 */
public class Utilities {

    public Utilities() {

    }

       /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds) {
           String finalTimerString="";
           String secondsString="";

        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           // Minutes within the hour, for example 3,725,000 ms gives 1 hour, 2 minutes and 5
           // seconds, shown as "1:2:05".
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
           // Add hours if there
           if(hours > 0){
               finalTimerString = hours + ":";
           }
          
           // Prepending 0 to seconds if it is one digit
           if(seconds < 10){
               secondsString = "0" + seconds;
           }else{
               secondsString = "" + seconds;
           }
          
           finalTimerString = finalTimerString + minutes + ":" + secondsString;
        
        // return timer string
        return finalTimerString;
    }
    
    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		Double percentage = (double) 0;

		// The cast to int truncates values above Integer.MAX_VALUE. A total of 0 gives NaN or
		// Infinity before intValue().
		long currentSeconds = (int) (currentDuration);
		long totalSeconds = (int) (totalDuration);

		// calculating percentage
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

    /**
     * Function to change progress to timer
     * @param progress - 
     * @param totalDuration
     * returns current duration in milliseconds
     * */
   public int progressToTimer(int progress, int totalDuration) {
       // Integer division drops the sub-second part first. For example, progress 50 of 5,999 ms
       // gives 5 s, then 2 s, and returns 2000.
       totalDuration = totalDuration/1000;
       int currentDuration = (int) ((((double)progress)/100)*totalDuration);
       
       // return current duration in milliseconds
       return currentDuration * 1000;
   }
}
