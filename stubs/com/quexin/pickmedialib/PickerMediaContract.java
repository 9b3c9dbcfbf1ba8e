// Stand-in for the pick-media library's com.quexin.pickmedialib.PickerMediaContract: asks the
// system picker (ACTION_GET_CONTENT) for the wanted media type and reads back each item's name,
// path, size and duration.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParams, PickerMediaResult> {
    private Context context;
    private PickerMediaParams params = new PickerMediaParams();

    @Override
    public Intent createIntent(Context context, PickerMediaParams input) {
        this.context = context.getApplicationContext();
        this.params = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(input.mimeType);
        if (input.maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            for (int i = 0; i < uris.size() && i < Math.max(params.maxCount, 1); i++) items.add(read(uris.get(i)));
        }
        return new PickerMediaResult(params.requestCode, items);
    }

    private MediaModel read(Uri uri) {
        String name = uri.getLastPathSegment();
        String path = uri.getPath();
        long size = 0;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) name = cursor.getString(index);
                    index = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (index >= 0) size = cursor.getLong(index);
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    path = index >= 0 && cursor.getString(index) != null ? cursor.getString(index) : uri.toString();
                }
            }
        } else {
            size = new File(path).length();
        }
        long duration = 0;
        if (!params.mimeType.startsWith("image")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) duration = Long.parseLong(value);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return new MediaModel(name, path, size, duration);
    }
}
