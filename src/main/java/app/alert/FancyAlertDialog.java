package app.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdezo.R;

/**
 * Returned by AlertBuilder.show() after the dialog is already on screen.
 */
public class FancyAlertDialog
{
	
	/**
	 * The instance keeps no reference to the builder or to the shown Dialog.
	 */
	public FancyAlertDialog(AlertBuilder builder)
	{
	}
	
	
	/**
	 * A Builder class for FancyAlertDialog
	 */
	public static class AlertBuilder
	{
		
		public String title;
		public String message;
		public Context context;
		public Drawable icon;
		public AlertStyle style;
		public IconVisibility visibility;
		public ClickListener positiveListener;
		public ClickListener negativeListener;
		public String positiveText;
		public String negativeText;
		/**
		 * For the color fields, 0 means "not set" and keeps the layout's own color, so fully
		 * transparent black (0x00000000) can never be applied.
		 */
		public int positiveColor;
		public int negativeColor;
		public int backgroundColor;
		/**
		 * Defaults to false, so the dialog cannot be dismissed with back or an outside tap unless
		 * setCancelable(true) is called.
		 */
		public boolean cancelable;
		
		/**
		 * Only the context is set here; every other field keeps its Java default (null, 0 or
		 * false) until its setter is called.
		 */
		public AlertBuilder(Context context)
		{
			this.context = context;
		}
		
		/**
		 * @param backgroundColor product as an int from {@code getResources().getColor(R.color.your_color);}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setBackgroundColor(int backgroundColor)
		{
			this.backgroundColor = backgroundColor;
			return this;
		}
		
		/**
		 * @param negText text for negative button
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setNegativeText(String negText)
		{
			negativeText = negText;
			return this;
		}
		
		/**
		 * @param posText text for positive button
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setPositiveText(String posText)
		{
			positiveText = posText;
			return this;
		}
		
		/**
		 * @param title title of {@link Dialog}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setTitle(String title)
		{
			this.title = title;
			return this;
		}
		
		/**
		 * @param message message of {@link Dialog}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setMessage(String message)
		{
			this.message = message;
			return this;
		}
		
		/**
		 * @param negColor product as an int from {@code getResources().getColor(R.color.your_color);}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setNegativeColor(int negColor)
		{
			this.negativeColor = negColor;
			return this;
		}
		
		/**
		 * @param posColor product as an int from {@code getResources().getColor(R.color.your_color);}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setPositiveColor(int posColor)
		{
			this.positiveColor = posColor;
			return this;
		}
		
		/**
		 * @param icon drawable which is to be shown
		 * @param v    visibility of icon
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setIcon(Drawable icon, IconVisibility v)
		{
			this.icon = icon;
			this.visibility = v;
			return this;
		}
		
		/**
		 * @param listener listener invoked when Positive Button clicked
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setPositiveListener(ClickListener listener)
		{
			this.positiveListener = listener;
			return this;
		}
		
		/**
		 * @param listener listener invoked when Negative Button clicked
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setNegativeListener(ClickListener listener)
		{
			this.negativeListener = listener;
			return this;
		}
		
		/**
		 * @param style style of {@link Dialog}
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setStyle(AlertStyle style)
		{
			this.style = style;
			return this;
		}
		
		/**
		 * @param cancelable if the alert is cancellable. default is false.
		 * @return this builder to allow chaining
		 */
		public AlertBuilder setCancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return this;
		}
		
		/**
		 * @return An instance of created FancyAlertDialog
		 */
		public FancyAlertDialog show()
		{
			final Dialog dialog;
			
			// A null style falls through to the plain constructor and gets the context's default
			// theme.
			if (style == AlertStyle.POP)
				dialog = new Dialog(context, R.style.PopTheme);
			else if (style == AlertStyle.SIDE)
				dialog = new Dialog(context, R.style.SideTheme);
			else if (style == AlertStyle.SLIDE)
				dialog = new Dialog(context, R.style.SlideTheme);
			else
				dialog = new Dialog(context);
			
			// Must come before setContentView; Android rejects window feature requests once
			// content has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A transparent window background lets only the layout's own background show.
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(cancelable);
			dialog.setContentView(R.layout.fancyalertdialog);

			View
					background = dialog.findViewById(R.id.background);

			TextView
					titleTv = dialog.findViewById(R.id.title);
			TextView
					msgTv = dialog.findViewById(R.id.message);
			ImageView
					iconImg = dialog.findViewById(R.id.icon);
			Button
					negBut = dialog.findViewById(R.id.negativeBtn);
			Button
					posBut = dialog.findViewById(R.id.positiveBtn);

			// Title and message are parsed as HTML, so tags such as <b> render and a literal '<'
			// must be escaped. One that was never set stays empty.
			if(title != null)
				titleTv.setText(Html.fromHtml(title));
			if(message != null)
				msgTv.setText(Html.fromHtml(message));
			
			if(positiveText != null)
				posBut.setText(positiveText);

			// The button's background in the layout must be a GradientDrawable, or this cast
			// throws ClassCastException.
			if (positiveColor != 0)
			{
				GradientDrawable
						shape = (GradientDrawable) posBut.getBackground();
				shape.setColor(positiveColor);
			}

			if (negativeColor != 0)
			{
				GradientDrawable
						shape = (GradientDrawable) negBut.getBackground();
				shape.setColor(negativeColor);
			}
			
			// The text is set whether or not the button ends up visible; its visibility changes
			// only when a negative listener exists.
			if(negativeText != null)
				negBut.setText(negativeText);
			
			// A null icon clears the image.
			iconImg.setImageDrawable(icon);

			// Visibility is applied after the drawable, so a Gone icon still keeps its drawable.
			if (visibility == IconVisibility.Visible)
				iconImg.setVisibility(View.VISIBLE);
			else
				iconImg.setVisibility(View.GONE);

			// 0 leaves the layout's background untouched.
			if(backgroundColor != 0)
				background.setBackgroundColor(backgroundColor);

			// Either way the positive button always dismisses the dialog, and any listener runs
			// before the dismiss.
			if (positiveListener != null)
			{
				posBut.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						positiveListener.onClick();
						dialog.dismiss();
					}
				});
			}
			else
			{
				posBut.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				});
			}

			// Without a listener, the negative button keeps the visibility the layout gives it and
			// has no click handler.
			if (negativeListener != null)
			{
				negBut.setVisibility(View.VISIBLE);
				
				negBut.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						negativeListener.onClick();
						dialog.dismiss();
					}
				});
			}

			dialog.show();
			
			// The returned object holds no handle to the dialog, so it cannot dismiss it later.
			return new FancyAlertDialog(this);
		}
		
	}

}
