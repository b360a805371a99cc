package com.pelrinix;

public final class R {
	public static final class styleable {
		/**
		 * 球左侧的图片
		 */
		public static final int BidirectionalSeekBar_ball_left_drawable = 0;
		/**
		 * 左侧实心圆的颜色
		 */
		public static final int BidirectionalSeekBar_ball_left_solid_color = 1;
		/**
		 * 左侧空心圆的颜色
		 */
		public static final int BidirectionalSeekBar_ball_left_stroke_color = 2;
		/**
		 * 球的半径
		 */
		public static final int BidirectionalSeekBar_ball_radius_size = 3;
		/**
		 * 球右侧的图片
		 */
		public static final int BidirectionalSeekBar_ball_right_drawable = 4;
		/**
		 * 右侧实心圆颜色
		 */
		public static final int BidirectionalSeekBar_ball_right_solid_color = 5;
		/**
		 * 右侧空心圆的颜色
		 */
		public static final int BidirectionalSeekBar_ball_right_stroke_color = 6;
		/**
		 * 空心圆的半径范围
		 */
		public static final int BidirectionalSeekBar_ball_stroke_size = 7;
		/**
		 * PB的高度
		 */
		public static final int BidirectionalSeekBar_pb_height = 8;
		/**
		 * 内圈的颜色
		 */
		public static final int BidirectionalSeekBar_pb_within_color = 9;
		/**
		 * 背景颜色
		 */
		public static final int BidirectionalSeekBar_pb_without_color = 10;
		public static final int BidirectionalSeekBar_text_left_num = 11;
		/**
		 * 每一步增加的间距
		 */
		public static final int BidirectionalSeekBar_text_min_unit = 12;
		public static final int BidirectionalSeekBar_text_right_num = 13;
		/**
		 * 文字间的单位
		 */
		public static final int BidirectionalSeekBar_text_units = 14;
		
		public final static int[] BidirectionalSeekBar = new int[]
		{
			0x7f040036, 0x7f040037, 0x7f040038, 0x7f040039,
			0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d,
			0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f0401f5,
			0x7f0401f6, 0x7f0401f7, 0x7f0401f8
		};
	}
	
	public static final class attr {
		public static final int ball_left_drawable = 0x7f040036;
		public static final int ball_left_solid_color = 0x7f040037;
		public static final int ball_left_stroke_color = 0x7f040038;
		public static final int ball_radius_size = 0x7f040039;
		public static final int ball_right_drawable = 0x7f04003a;
		public static final int ball_right_solid_color = 0x7f04003b;
		public static final int ball_right_stroke_color = 0x7f04003c;
		public static final int ball_stroke_size = 0x7f04003d;
		public static final int pb_height = 0x7f04018b;
		public static final int pb_within_color = 0x7f04018c;
		public static final int pb_without_color = 0x7f04018d;
		public static final int text_left_num = 0x7f0401f5;
		public static final int text_min_unit = 0x7f0401f6;
		public static final int text_right_num = 0x7f0401f7;
		public static final int text_units = 0x7f0401f8;
	}
}
