/*
 * Builds a yes-or-no dialog that offers the user an ad in return for a reward. newInstance puts
 * the reward amount and type into the fragment's arguments, which the framework keeps when it
 * re-creates the fragment, and onCreateDialog reads them back to form the message. The two buttons
 * only forward to the listener given through setListener, so the caller has to set it before the
 * user can tap.
 */
package common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Asks the user whether to watch an ad for a reward. */
public class RewardedDialogFragment extends DialogFragment {
    /**
     * Bundle keys written by newInstance and read by onCreateDialog; both sides must use the same
     * constant.
     */
    private static final String ARG_REWARD_AMOUNT = "rewardAmount";
    private static final String ARG_REWARD_TYPE = "rewardType";

    private RewardedDialogListener listener;

    public interface RewardedDialogListener {
        void onShowAd();

        void onCancelAd();
    }

    /**
     * For example, newInstance(5, "coins") later gives the message "Watch an ad to get 5 coins?".
     */
    public static RewardedDialogFragment newInstance(int rewardAmount, String rewardType) {
        Bundle args = new Bundle();
        args.putInt(ARG_REWARD_AMOUNT, rewardAmount);
        args.putString(ARG_REWARD_TYPE, rewardType);
        RewardedDialogFragment fragment = new RewardedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RewardedDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance, because then it
        // has no arguments.
        Bundle args = requireArguments();
        String message = "Watch an ad to get " + args.getInt(ARG_REWARD_AMOUNT) + " "
                + args.getString(ARG_REWARD_TYPE) + "?";
        // The listener is not kept across a re-creation of the fragment, so it may be null.
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("Watch ad", (dialog, which) -> {
                    // Tapping either button also closes the dialog, which is AlertDialog's own
                    // behaviour, so the listener needs no dismiss call.
                    if (listener != null) listener.onShowAd();
                })
                .setNegativeButton("No, thanks", (dialog, which) -> {
                    if (listener != null) listener.onCancelAd();
                })
                .create();
    }
}
