/*
 * Creates a span string from a TextView's trimmed current text, coloring one range.
 */
package app.text.color;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColoredText extends SpannableStringBuilder
{
	public ColoredText(TextView textView, int color, int start, int end, int flags)
	{
		// start and end index into the trimmed text, so leading whitespace removed by trim shifts
		// them.
		super(textView.getText().toString().trim());
		//设定字体颜色
		setSpan(new ForegroundColorSpan(color), start, end, flags);
	}	
}
