package com.pelvaro.bbfriend.UpdateManager;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int qidonghuamian = 0x7f020001;
	}

	public static final class id {
		public static final int qidongImage = 0x7f060000;
	}

	public static final class layout {
		public static final int qidonglayout = 0x7f030000;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int qidong_description = 0x7f040001;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;

		/**
         * Application theme. All customizations that are NOT specific to a
         * particular API-level can go here.
         */
		public static final int AppTheme = 0x7f050001;
	}
}
