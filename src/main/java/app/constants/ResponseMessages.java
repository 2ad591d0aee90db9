/*
 * Maps a reply code to its display title through two parallel string arrays.
 */
package app.constants;

import android.content.Context;

import com.cyveza.R;

import java.util.Arrays;

/**
 * Titles of the recharge reply codes, from the response_codes and response_titles arrays.
 */
public class ResponseMessages {
    public static String getTitle(Context context, String code) {
        int index = Arrays.asList(context.getResources().getStringArray(R.array.response_codes)).indexOf(code);
        // A code missing from response_codes is returned unchanged. A found code takes the title
        // at the same index, so both arrays must stay aligned.
        return index < 0 ? code : context.getResources().getStringArray(R.array.response_titles)[index];
    }
}
