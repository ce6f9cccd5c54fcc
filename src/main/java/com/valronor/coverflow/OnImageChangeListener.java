package com.valronor.coverflow;

/**
 * onScroll fires once each time moving switches from false to true.
 */
public interface OnImageChangeListener {
	/**
	 * Показывает, что пользователь изменил текущее изображение
	 * @param id номер изображение
	 */
	public void onImageChange(int id);

	/**
	 * Показывает, что пользователь нажал на изображение
	 * @param id номер изображение
	 */
	public void onImageClick(int id);

	/**
	 * Показывает, что начался скроллинг
	 */
	public void onScroll();
}
