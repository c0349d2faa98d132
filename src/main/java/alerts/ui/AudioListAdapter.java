/*
 * Lists recorded audio files by path. Each row shows the duration as minutes and seconds, read by
 * briefly opening the file with MediaPlayer. The row also has a delete button that reports the
 * path through AudioSelectionCallback.
 */
package alerts.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AudioListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public AudioSelectionCallback selectionCallback;
    public List<String> audioPaths;

    public AudioListAdapter(List<String> audioPaths, Context context) {
        this.audioPaths = audioPaths;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_audio, viewGroup, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioHolder = (AudioViewHolder) holder;
        String audioPath = audioPaths.get(audioHolder.getAdapterPosition());

        // MediaPlayer.create returns null when the file cannot be opened, and the duration text is
        // then left empty.
        MediaPlayer mp = MediaPlayer.create(context, Uri.parse(audioPath));
        if (mp != null) {
            int duration = mp.getDuration();
            // The player is used only to read the duration, so it is released at once to free its
            // native resources.
            mp.release();

            // Seconds are the total seconds minus the whole minutes. For example, 125000 ms gives
            // 2 minutes and 125 minus 120 equals 5 seconds, shown as "02 : 05".
            String time = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
            audioHolder.durationText.setText(time);
        } else {
            audioHolder.durationText.setText("");
        }

        // The delete listener is attached whether or not the duration could be read.
        audioHolder.deleteButton.setOnClickListener(new AudioItemClickListener(this, audioPath));
    }

    @Override
    public int getItemCount() {
        return audioPaths.size();
    }

    /**
     * Receives the path of the row whose delete button was tapped.
     */
    public interface AudioSelectionCallback {
        void onAudioSelected(String audioPath);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView durationText;

        public LinearLayout deleteButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            durationText = itemView.findViewById(R.id.tvDuration);
            deleteButton = itemView.findViewById(R.id.llDeleteImage);
        }
    }
}
