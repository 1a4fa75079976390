/*
 * Stand-in for com.vicmikhailau.maskededittext.MaskedEditText (not served): an EditText that keeps its text in the
 * shape of the mask given by its app:mask attribute. In the mask '#' takes the next digit typed (other characters
 * typed there are dropped) and every other character is written as it stands, once more input follows; input
 * beyond the mask is cut. Without a mask it is a plain EditText. getText gives the masked text.
 */
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maskAttr = context.getResources().getIdentifier("mask", "attr", context.getPackageName());
        if (maskAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{maskAttr});
            mask = values.getString(0);
            values.recycle();
        }
        if (mask == null) return;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String masked = applyMask(s);
                if (!masked.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    formatting = false;
                }
            }
        });
    }

    private String applyMask(CharSequence input) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (int m = 0; m < mask.length() && i < input.length(); m++) {
            char slot = mask.charAt(m);
            if (slot == '#') {
                while (i < input.length() && !Character.isDigit(input.charAt(i))) i++;
                if (i == input.length()) break;
                out.append(input.charAt(i++));
            } else {
                out.append(slot);
                if (input.charAt(i) == slot) i++;
            }
        }
        return out.toString();
    }
}
