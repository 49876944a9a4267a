/*
 * Builds and shows a GIF dialog from values stored by GifBuilder's chained setters. Each setter
 * writes one public field and returns the builder, so calls may come in any order. show() then
 * inflates the layout, fills the views, wires the buttons and displays the dialog. A button
 * appears only when its text is set. show() returns a new FancyGifDialog that keeps no reference
 * to the shown dialog.
 */
package app.dalredor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valdezo.R;

import pl.droidsonroids.gif.GifImageView;

public class FancyGifDialog
{
	
	public static class GifBuilder
	{
		
		public String title;
		public String message;
		public Activity activity;
		public GifClickListener positiveListener;
		public GifClickListener negativeListener;
		public String positiveText;
		public String negativeText;
		/**
		 * Color strings go to Color.parseColor in show(), e.g. "#3F51B5"; a value it cannot parse
		 * throws IllegalArgumentException there.
		 */
		public String positiveColor;
		public String negativeColor;
		public boolean cancelable;
		/**
		 * Resource id given to the GifImageView before the text is set.
		 */
		public int gifResource;
		
		public GifBuilder(Activity activity)
		{
			this.activity = activity;
		}
		
		public GifBuilder setPositiveText(String posText)
		{
			this.positiveText = posText;
			return this;
		}
		
		public GifBuilder setTitle(String title)
		{
			this.title = title;
			return this;
		}
		
		public GifBuilder setMessage(String message)
		{
			this.message = message;
			return this;
		}
		
		public GifBuilder setPositiveColor(String posColor)
		{
			this.positiveColor = posColor;
			return this;
		}
		
		public GifBuilder setPositiveListener(GifClickListener listener)
		{
			this.positiveListener = listener;
			return this;
		}
		
		public GifBuilder setCancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return this;
		}
		
		public GifBuilder setGifResource(int gifResource)
		{
			this.gifResource = gifResource;
			return this;
		}
		
		public FancyGifDialog show()
		{
			final Dialog dialog = new Dialog(activity);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// cancelable defaults to false, so Back and outside taps do not close the dialog
			// unless setCancelable(true) was called.
			dialog.setCancelable(cancelable);
			dialog.setContentView(R.layout.fancygifdialog);

			TextView
					titleTv = dialog.findViewById(R.id.title),
					msgTv = dialog.findViewById(R.id.message);
			Button
					negBut = dialog.findViewById(R.id.negativeBtn),
					posBut = dialog.findViewById(R.id.positiveBtn);
			GifImageView
					gifView = dialog.findViewById(R.id.gifImageView);
			
			gifView.setImageResource(gifResource);

			// Title and message are set as plain text, with no HTML parsing; a null leaves the
			// view empty.
			titleTv.setText(title);
			msgTv.setText(message);

			if (positiveText != null)
			{
				posBut.setText(positiveText);

				// A color is applied only when the text is set too; the cast expects the layout to
				// give the button a GradientDrawable background.
				if (positiveColor != null)
				{
					GradientDrawable
							shape = (GradientDrawable) posBut.getBackground();
					shape.setColor(Color.parseColor(positiveColor));
				}

				posBut.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (positiveListener != null)
						{
							positiveListener.onClick();
						}
						// The listener runs first and the dialog is dismissed after it, whether or
						// not a listener was set.
						dialog.dismiss();
					}
				});
			}
			else
			{
				posBut.setVisibility(View.GONE);
			}

			if (negativeText != null)
			{
				negBut.setText(negativeText);
				negBut.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (negativeListener != null)
						{
							negativeListener.onClick();
						}
						dialog.dismiss();
					}
				});

				if (negativeColor != null)
				{
					GradientDrawable
							shape = (GradientDrawable) negBut.getBackground();
					shape.setColor(Color.parseColor(negativeColor));
				}
			}
			else
			{
				negBut.setVisibility(View.GONE);
			}

			dialog.show();
			
			return new FancyGifDialog();
		}
		
	}
}
