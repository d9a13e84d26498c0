package de.obtalor.mammamia;

public final class R {
	public static final class styleable {
		/**
		 * Attributes that can be used with an AppTheme.
		 * 
		 * @see #AppTheme_progressBarStyle
		 */
		public static final int[] AppTheme = { 0x7f010000 };
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:progressBarStyle}
		 * attribute's value can be found in the {@link #AppTheme} array.
		 */
		public static final int AppTheme_progressBarStyle = 0;
		/**
		 * Attributes that can be used with a CoverGridView.
		 * 
		 * @see #CoverGridView_android_horizontalSpacing
		 * @see #CoverGridView_android_verticalSpacing
		 */
		public static final int[] CoverGridView = { 0x01010114, 0x01010115 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link android.R.attr#horizontalSpacing android:horizontalSpacing} attribute's value
		 * can be found in the {@link #CoverGridView} array.
		 * 
		 * @attr name android:horizontalSpacing
		 */
		public static final int CoverGridView_android_horizontalSpacing = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link android.R.attr#verticalSpacing android:verticalSpacing} attribute's value
		 * can be found in the {@link #CoverGridView} array.
		 * 
		 * @attr name android:verticalSpacing
		 */
		public static final int CoverGridView_android_verticalSpacing = 1;
		/**
		 * Attributes that can be used with a CoverTextView.
		 * 
		 * @see #CoverTextView_darkColor
		 * @see #CoverTextView_defaultColor
		 * @see #CoverTextView_font
		 * @see #CoverTextView_highlightColor
		 */
		public static final int[] CoverTextView = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:darkColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 */
		public static final int CoverTextView_darkColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:defaultColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 */
		public static final int CoverTextView_defaultColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:font}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 */
		public static final int CoverTextView_font = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:highlightColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 */
		public static final int CoverTextView_highlightColor = 2;
		/**
		 * Attributes that can be used with a CoverView.
		 * 
		 * @see #CoverView_selector
		 */
		public static final int[] CoverView = { 0x7f010001 };
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:selector}
		 * attribute's value can be found in the {@link #CoverView} array.
		 */
		public static final int CoverView_selector = 0;
		/**
		 * Attributes that can be used with a ProgressBar.
		 * 
		 * @see #ProgressBar_indeterminate
		 * @see #ProgressBar_indeterminateBehavior
		 * @see #ProgressBar_indeterminateDrawable
		 * @see #ProgressBar_indeterminateDuration
		 * @see #ProgressBar_indeterminateOnly
		 * @see #ProgressBar_interpolator
		 * @see #ProgressBar_max
		 * @see #ProgressBar_maxHeight
		 * @see #ProgressBar_maxWidth
		 * @see #ProgressBar_minHeight
		 * @see #ProgressBar_minWidth
		 * @see #ProgressBar_mirrorForRtl
		 * @see #ProgressBar_progress
		 * @see #ProgressBar_progressDrawable
		 * @see #ProgressBar_secondaryProgress
		 */
		public static final int[] ProgressBar = { 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
				0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:indeterminate}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_indeterminate = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:indeterminateBehavior}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_indeterminateBehavior = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:indeterminateDrawable}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_indeterminateDrawable = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:indeterminateDuration}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_indeterminateDuration = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:indeterminateOnly}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_indeterminateOnly = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:interpolator}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_interpolator = 13;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:max}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_max = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:maxHeight}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_maxHeight = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:maxWidth}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_maxWidth = 10;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:minHeight}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_minHeight = 11;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:minWidth}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_minWidth = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:mirrorForRtl}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_mirrorForRtl = 14;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:progress}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_progress = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:progressDrawable}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_progressDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@code de.obtalor.mammamia:secondaryProgress}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 */
		public static final int ProgressBar_secondaryProgress = 2;
	};
}
