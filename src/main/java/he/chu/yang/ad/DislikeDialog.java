/*
 * Builds the dislike menu for an ad. The constructor takes the filter words from the SDK's
 * DislikeInfo, onCreate shows their names in a plain ListView, and a tap hands the matching
 * FilterWord to the listener set through setFilterWordListener before the dialog is dismissed.
 */
package he.chu.yang.ad;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an ad's filter words; tapping one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Kept in SDK order, so a position in the list view indexes straight into it.
     */
    private final List<FilterWord> filterWords;
    private FilterWordListener filterWordListener;

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        filterWords = dislikeInfo.getFilterWords();
    }

    public void setFilterWordListener(FilterWordListener listener) {
        filterWordListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names are added in the same order as filterWords, so the clicked position maps back to
        // the right word.
        List<String> names = new ArrayList<>();
        for (FilterWord word : filterWords) {
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (filterWordListener != null) {
                filterWordListener.onFilterWordSelected(filterWords.get(position));
            }
            // The dialog closes after any tap, even when no listener was set.
            dismiss();
        });
        setContentView(listView);
    }
}
