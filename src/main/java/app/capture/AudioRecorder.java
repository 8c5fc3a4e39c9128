/*
 * Captures 16-bit PCM audio at 44.1 kHz on a background thread and hands each chunk it reads to a
 * listener. start() builds that thread. The thread raises itself to audio priority and calls
 * setupRecorder(), which creates the AudioRecord and turns on echo cancellation and gain control
 * where the device offers them. It then reads into the instance buffer until running is cleared or
 * the thread is interrupted. stop() clears the flag, interrupts and joins the thread, and only
 * then releases the recorder and both effects. The recorder, effects and channel layout are
 * static, so all instances share them.
 */
package app.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.util.Log;

public class AudioRecorder {
    /**
     * Written by the capture thread in setupRecorder() and read and cleared by stop() on the
     * caller's thread.
     */
    public volatile static AudioRecord recorder = null;
    public String logTag = "DlAudioRecord";
    /**
     * Every read fills this same array, and the listener receives it directly. Its contents are
     * valid only until the next read.
     */
    public byte[] buffer = new byte[4096];
    public DataListener listener = null;
    public Thread thread = null;
    public boolean  running = false;
    /**
     * Records the layout createAudioRecord() actually obtained. It changes to mono only when
     * stereo creation fails.
     */
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static AcousticEchoCanceler echoCanceler = null;
    public static AutomaticGainControl gainControl = null;

    public interface DataListener{
        void onData(byte[] data,int length);
    }

    public AudioRecorder(DataListener listener){
        this.listener = listener;
    }

    /**
     * Joining before release means the loop can no longer be inside read() when the recorder is
     * stopped and released.
     */
    public void stop(){
        running = false;
        if(this.thread != null){
            this.thread.interrupt();
            try{
                this.thread.join();
            }catch (InterruptedException e){
                this.thread.interrupt();
            }
            this.thread = null;
        }
        if(recorder != null){
            recorder.setRecordPositionUpdateListener(null);
            recorder.stop();
            recorder.release();
            recorder = null;
        }

        if(echoCanceler != null){
            echoCanceler.setEnabled(false);
            echoCanceler.release();
            echoCanceler = null;
        }

        if(gainControl != null){
            gainControl.setEnabled(false);
            gainControl.release();
            gainControl = null;
        }

        Log.i(logTag,"stop");
    }

    /**
     * Tries stereo first, then mono. Returns null when neither reaches STATE_INITIALIZED.
     */
    public final AudioRecord createAudioRecord(){
        AudioRecord tmpRecord = null;
        tmpRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                this.getBufferSize() * 4);

        if (tmpRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // fall back to mono when stereo is not supported
            tmpRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    this.getBufferSize() * 4);
            if (tmpRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                tmpRecord = null;
            }else{
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
            }
        }else{
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }

        return tmpRecord;
    }

    public final int getBufferSize(){
        int BUFFER_SIZE = 8 * 1024;
        // The minimum size is always queried for stereo, even when the mono fallback is used
        // later.
        int audioMinBuffSize = AudioRecord.getMinBufferSize(44100,AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        // round up to a multiple of 8 KB
        audioMinBuffSize = (audioMinBuffSize + BUFFER_SIZE - 1) / BUFFER_SIZE * BUFFER_SIZE;
        // Example: a minimum of 3528 bytes becomes (3528 + 8191) / 8192 * 8192 = 8192.
        // createAudioRecord() then requests 4 × 8192 = 32768 bytes.
        return audioMinBuffSize;
    }

    public final void setupRecorder(){
    	// On failure the static recorder stays null, and the capture thread stops at its
    	// getRecord() check.
    	recorder = this.createAudioRecord();
    	if(recorder == null){
    		Log.e(logTag,"create audioRecord error!");
    		return;
    	}
	    if (AcousticEchoCanceler.isAvailable()) {//回声消除器
		    echoCanceler = AcousticEchoCanceler.create(recorder.getAudioSessionId());
		    if (echoCanceler != null) {
			    echoCanceler.setEnabled(true);
		    }
	    }

        if (AutomaticGainControl.isAvailable()){//自动增益
            gainControl = AutomaticGainControl.create(recorder.getAudioSessionId());
            if(gainControl != null){
                gainControl.setEnabled(true);
            }
        }
    }

    public void start(){
        if(running){
            Log.i(logTag,"already start");
            return;
        }

        this.thread = new Thread(
            new Runnable() {
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                    initRecorder(AudioRecorder.this);
                    if(getRecord() == null){
                        Log.e(getTag(AudioRecorder.this),"not audio recorder");
                        return;
                    }
                    getRecord().startRecording();
                    // Thread.interrupted() clears the interrupt flag as it tests it.
                    while (isRecording(AudioRecorder.this) && !Thread.interrupted()) {
                        int length = getRecord().read(getBuffer(AudioRecorder.this),0,getBuffer(AudioRecorder.this).length);
                        // A read of zero or a negative error code makes the loop sleep 100 ms and
                        // retry.
                        if (length > 0){
                            if(listener != null){
                                listener.onData(getBuffer(AudioRecorder.this),length);
                            }
                        }else{
                            try{
                                Thread.sleep(100);
                            }catch(InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
		);
		// running is set before the thread starts, so a second start() returns early even while
		// the thread is still setting up.
		running = true;
		this.thread.start();
		Log.i(logTag,"start");
    }

    /**
     * These static accessors give the anonymous Runnable access to the enclosing instance's fields
     * and to the shared recorder.
     */
    public static void initRecorder(AudioRecorder instance){
        instance.setupRecorder();
    }

    public static String getTag(AudioRecorder instance){
        return instance.logTag;
    }

    public static boolean isRecording(AudioRecorder instance){
        return instance.running;
    }

    public static byte[] getBuffer(AudioRecorder instance){
        return instance.buffer;
    }

    public static AudioRecord getRecord() {
        return recorder;
    }
}
