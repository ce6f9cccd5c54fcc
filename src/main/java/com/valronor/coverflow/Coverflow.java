package com.valronor.coverflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Full Coverflow позволяет создавать cover flow, содержащий множество картинок
 */
public class Coverflow extends View implements View.OnTouchListener{
	private static float dip = 0; //Переменная, хранящая данные об экране
	/**
	 * Fling speed, in pixels per tick, below which inertia stops and the nearest image is
	 * centered.
	 */
	private static final float MIN_INERTIE=60; //Минимальная величина инерции
	/**
	 * Each tick keeps 99% of the speed, so 100 px becomes 99 and drops below 60 after about 51
	 * ticks.
	 */
	private static final float DIMINUTION_INERTIE=0.01f; //Скорость замедления инерции

	private Paint p; //Рисовалка
	/**
	 * Common scaled width in pixels of every image, so every slot is size+left wide.
	 */
	private int size=60; //Ширина картинок
	private int left=16; //Расстояние между картинками
	private int height; //Высота coverflow
	/**
	 * Scroll offset in pixels. Image i is centered exactly when left2 equals i*(size+left), and 0
	 * centers image 0.
	 */
	private float left2=0; //Значение перемещения
	private LruCache<Integer, Bitmap> listBm; //Список картинок
	private OnImageChangeListener onImageChangeListener;
	private Context context;

	private float lastMvt=0; //Значение последнего перемещения
	private boolean moving=false; //Двигаем ли мы в данный момент или просто так
	private boolean touching=false; //Нажимаем ли мы в данный момент на экран
	private CountDownTimer cdt; //Таймер для инерции
	private long clickTime; //Время нажатия
	private float memX; //Последняя координата перемещения
	private float startX; //Первая координата нажатия

	public Coverflow(Context context, AttributeSet attrs) {
		super(context, attrs);
		create(context, attrs);
	}
	public Coverflow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		create(context, attrs);
	}

	private void create(Context context, AttributeSet attrs){
		this.context=context;
		// Pixels per dp, stored in a static shared by all instances, e.g. 2 on a density-2 screen.
		dip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,context.getResources().getDisplayMetrics());//Расчёт puxels
		left=(int) (left*dip); //Умножение на размер экрана
		p=new Paint();
		setOnTouchListener(this);

		// This value is in KB, but LruCache without sizeOf counts each entry as 1, so it limits
		// the number of images.
		int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
		listBm=new LruCache<Integer, Bitmap>(memoryClass);
	}

	/**
	 * Перегружает все изображения
	 * @param bm Массив картинок
	 */
	public void setImages(Bitmap[] bm){
		// Integer.MAX_VALUE/dip returns to about Integer.MAX_VALUE after the *dip in
		// setImagesWithWidth, so only the narrowest image limits the width.
		setImagesWithWidth(bm, (int)(Integer.MAX_VALUE/dip));
	}

	/**
	 * Перегружает все изображения задавая максимальную ширину для изображений
	 * @param bm Массив картинок
	 * @param listSize ширина coverflow
	 */
	public void setImagesWithWidth(final Bitmap[] bm, int listSize){
		// Starts from the caller's cap and shrinks to the narrowest image, so all images share one
		// width and onDraw can space them evenly.
		size=(int)(listSize*dip);
        height=Integer.MAX_VALUE;
		//Выбор размера картинок
		for(int i=0;i<bm.length;i++){
			if(bm[i]==null)
				continue;
			size=(int) Math.min(bm[i].getWidth()*dip,size); //Выбор минимального размера
		}
		//Рисование всех изображений
		listBm.evictAll();
		for(int i=0;i<bm.length;i++){
			if(bm[i]==null)
				continue;
			// Keeps the aspect ratio: a 400x600 image scaled to width 200 gets h = 600*200/400 =
			// 300. Multiplying before dividing keeps integer precision.
			int h=(bm[i]).getHeight()*size/bm[i].getWidth();//Расчёт высоты изображения
			// Keys come from the current count, so after evictAll they run 0..n-1 with no gaps
			// even when nulls are skipped. onDraw and the index math rely on that.
			listBm.put(listBm.size(),Bitmap.createScaledBitmap(bm[i], size, h, false));
			// The caller's bitmaps are recycled here and must not be used afterwards. At the same
			// size createScaledBitmap hands back the bitmap itself, which is kept.
			if(listBm.get(listBm.size()-1)!=bm[i])
				bm[i].recycle();
			height=Math.min(height,h);
		}
		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup.LayoutParams lp = getLayoutParams();
				// An empty array falls back to a view 120 dp tall.
				lp.height = (int) (height!=Integer.MAX_VALUE&&bm.length!=0?height:120*dip);
				setLayoutParams(lp);
				if(onImageChangeListener!=null)
					onImageChangeListener.onImageChange(getCenterIcon());
			}
		});
	}

    /**
     * Перегружает все изображения задавая максимальную ширину для изображений
     * @param bm Массив картинок
     * @param listSize ширина coverflow
     */
    public void setImagesWithWidth(final Bitmap[] bm, int listSize, boolean adjustHeightToSmallerImages){
        size=(int)(listSize*dip);
        height=Integer.MAX_VALUE;
        //Выбор размера картинок
        for(int i=0;i<bm.length;i++){
            if(bm[i]==null)
                continue;
            size=(int) Math.min(bm[i].getWidth()*dip,size); //Выбор минимального размера
        }
        //Рисование всех изображений
        listBm.evictAll();
        for(int i=0;i<bm.length;i++){
            if(bm[i]==null)
                continue;
            int h=(bm[i]).getHeight()*size/bm[i].getWidth();//Расчёт высоты изображения
            listBm.put(listBm.size(),Bitmap.createScaledBitmap(bm[i], size, h, false));
            if(listBm.get(listBm.size()-1)!=bm[i])
                bm[i].recycle();
            // The first image always sets height. After that the flag picks the shortest or the
            // tallest scaled image.
            if(adjustHeightToSmallerImages||height==Integer.MAX_VALUE)
                height=Math.min(height,h);
            else
                height=Math.max(height,h);
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) (height!=Integer.MAX_VALUE&&bm.length!=0?height:120*dip);
                setLayoutParams(lp);
                if(onImageChangeListener!=null)
                    onImageChangeListener.onImageChange(getCenterIcon());
            }
        });
    }

    public void setImagesWithHeight(final Bitmap[] bm, int listSize){
        size=(int)(listSize*dip);
        height=listSize;
        //Выбор размера картинок
        for(int i=0;i<bm.length;i++){
            if(bm[i]==null)
                continue;
            // Here size is bounded by the smallest image height in pixels and then used as the
            // common width.
            size=(int) Math.min(bm[i].getHeight()*dip,size); //Выбор минимального размера
        }
        //Рисование всех изображений
        listBm.evictAll();
        for(int i=0;i<bm.length;i++){
            if(bm[i]==null)
                continue;
            int h=(bm[i]).getHeight()*size/bm[i].getWidth();//Расчёт высоты изображения
            listBm.put(listBm.size(),Bitmap.createScaledBitmap(bm[i], size, h, false));
            if(listBm.get(listBm.size()-1)!=bm[i])
                bm[i].recycle();
            height=Math.min(height,h);
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) (height!=Integer.MAX_VALUE/dip&&bm.length!=0?height:120*dip);
                setLayoutParams(lp);
                if(onImageChangeListener!=null)
                    onImageChangeListener.onImageChange(getCenterIcon());
            }
        });
    }

	/**
	 * Загрузка картинок из Assets
	 * @param chemins Путь к картинкам
	 * @throws IOException
	 */
	public void setImagesFromAssets(String[] chemins)throws IOException{
		setImagesFromAssets(chemins, (int)(Integer.MAX_VALUE/dip),1);
	}

	/**
	 * Загрузка картинок из Assets
	 * @param chemins Путь к картинкам
	 * @param max_width Ширина coverflow'а
	 * @throws IOException
	 */
	public void setImagesFromAssets(String[] chemins, int max_width) throws IOException {
		setImagesFromAssets(chemins, max_width,1);
	}

	/**
	 * Загрузка картинок из Assets
	 * @param chemins Путь к картинкам
	 * @param max_width Ширина coverflow'а
	 * @param deterioration Разрешение изображения (соотношение 1/n)
	 * @throws IOException
	 */
	public void setImagesFromAssets(final String[] chemins, int max_width, int deterioration) throws IOException {
		BitmapFactory.Options op=new BitmapFactory.Options();
		// Decodes at 1/n resolution: 2 gives half the width and half the height.
		op.inSampleSize=deterioration;		
		//Выбор размера картинок
		size=(int)(max_width*dip);
		height=Integer.MAX_VALUE;
		// The first pass decodes every asset only to find the narrowest width, and the second pass
		// decodes them again to scale. Each file is read twice.
		for(int i=0;i<chemins.length;i++){
			InputStream is= context.getAssets().open(chemins[i]);
			Bitmap tmp=BitmapFactory.decodeStream(is, null, op);
			is.close();
			size=(int) Math.min(tmp.getWidth()*dip,size);
		}
		//Рисование всех изображений
		listBm.evictAll();
		for(int i=0;i<chemins.length;i++){
			InputStream is= context.getAssets().open(chemins[i]);
			Bitmap tmp=BitmapFactory.decodeStream(is, null, op);
			is.close();
			int h=tmp.getHeight()*size/tmp.getWidth();
			listBm.put(listBm.size(),Bitmap.createScaledBitmap(tmp, size, h, false));
			if(listBm.get(listBm.size()-1)!=tmp)
				tmp.recycle();
			height=Math.min(height,h);
		}

		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup.LayoutParams lp = getLayoutParams();
				// There is no 120 dp fallback here. The height is that of the shortest scaled
				// image.
				lp.height=height;
				setLayoutParams(lp);
				if(onImageChangeListener!=null)
					onImageChangeListener.onImageChange(getCenterIcon());
			}
		});
	}

	/**
	 * Загрузка картинок из Files
	 * @param chemins Путь к картинкам
	 * @throws IOException
	 */
	public void setImagesFromFiles(String[] chemins)throws IOException{
		setImagesFromFiles(chemins, (int)(Integer.MAX_VALUE/dip),1);
	}

	/**
	 * Загрузка картинок из Files
	 * @param chemins Путь к картинкам
	 * @param max_width Ширина coverflow'а
	 * @throws IOException
	 */
	public void setImagesFromFiles(String[] chemins, int max_width) throws IOException {
		setImagesFromFiles(chemins, max_width,1);
	}

	/**
	 * Загрузка картинок из Files
	 * @param chemins Путь к картинкам
	 * @param max_width Ширина coverflow'а
	 * @param deterioration Разрешение изображения (соотношение 1/n)
	 * @throws IOException
	 */
	public void setImagesFromFiles(final String[] chemins, int max_width, int deterioration) throws IOException {
		BitmapFactory.Options op=new BitmapFactory.Options();
		op.inSampleSize=deterioration;
		//Выбор размера картинок
		size=(int)(max_width*dip);
		height=Integer.MAX_VALUE;
		for(int i=0;i<chemins.length;i++){
			Bitmap tmp=BitmapFactory.decodeFile(chemins[i], op);
			size=(int) Math.min(tmp.getWidth()*dip,size);
		}
		//Рисование всех изображений
		listBm.evictAll();
		for(int i=0;i<chemins.length;i++){
			Bitmap tmp=BitmapFactory.decodeFile(chemins[i], op);
			int h=tmp.getHeight()*size/tmp.getWidth();
			listBm.put(listBm.size(),Bitmap.createScaledBitmap(tmp, size, h, false));
			if(listBm.get(listBm.size()-1)!=tmp)
				tmp.recycle();
			// Files use the tallest scaled image. The first one replaces the Integer.MAX_VALUE
			// seed.
			if(height!=Integer.MAX_VALUE)
				height=Math.max(height,h);
			else
				height=h;
		}

		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup.LayoutParams lp = getLayoutParams();
				lp.height = (int) (height!=Integer.MAX_VALUE/dip&&chemins.length!=0?height:120*dip);
				setLayoutParams(lp);
				if(onImageChangeListener!=null)
					onImageChangeListener.onImageChange(getCenterIcon());
			}
		});
	}

	/**
	 * Загрузка картинок из Streams
	 * @param is Массив картинок
	 * @throws IOException
	 */
	public void setImagesFromStream(InputStream[] is) throws IOException{
		setImagesFromStream(is, (int)(Integer.MAX_VALUE/dip),1);
	}

	/**
	 * Загрузка картинок из Streams
	 * @param is Массив картинок
	 * @param max_width Ширина coverflow'а
	 * @throws IOException
	 */
	public void setImagesFromStream(InputStream[] is, int max_width) throws IOException {
		setImagesFromStream(is, (int)(Integer.MAX_VALUE/dip),1);
	}

	/**
	 * Загрузка картинок из Streams
	 * @param is Массив картинок
	 * @param max_width Ширина coverflow'а
	 * @param deterioration Разрешение изображения (соотношение 1/n)
	 * @throws IOException
	 */
	public void setImagesFromStream(InputStream[] is, int max_width, int deterioration) throws IOException{
		BitmapFactory.Options op=new BitmapFactory.Options();
		op.inSampleSize=deterioration;
		Bitmap[] ret=new Bitmap[is.length];

		for(int i=0;i<is.length;i++){
			// Any stream that decodes to null is skipped by setImagesWithWidth.
			ret[i]=BitmapFactory.decodeStream(is[i], null, op);
		}
		setImagesWithWidth(ret, max_width);
	}

	/**
	 * Определяет расcтояние между изображениями (в пикселях)
	 * @param left отступ
	 */
	public void setSeparation(int left){
		// The value is multiplied by dip, so it is read as dp and stored in pixels.
		this.left=(int)(left*dip);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//Рисуем
		for(int i=0;i<listBm.size();i++)
			canvas.drawBitmap(listBm.get((listBm.size()+i)%listBm.size()), -left2+getMeasuredWidth()/2-size/2+(size+left)*i, 0, p);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//Если пользователь только что нажал на экран
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// The start time and position decide at ACTION_UP whether this was a tap.
			clickTime=new Date().getTime();//Время нажатия в миллисекундах
			startX=event.getX();
			memX=event.getX();
			lastMvt=0;
			touching=true; //Палец на экране
		}
		//Если пользователь двигает пальцем
		else if(event.getAction()==MotionEvent.ACTION_MOVE){
			if(onImageChangeListener!=null&&!moving)
				onImageChangeListener.onScroll();
			if(!moving)
				moving=true;

			// The last per-event finger delta, kept as the starting fling speed.
			lastMvt=event.getX()-memX;
			// The content follows the finger, so moving right lowers left2.
			left2-=event.getX()-memX;
			// left2 is clamped between one slot before the first image and one slot after the
			// last.
			if(left2>listBm.size()*(size+left))
				left2=listBm.size()*(size+left);
			if(left2<-(size+left))
				left2=-(size+left);
			memX=event.getX();
			invalidate();
		}
		//Если пользователь убрал палец
		else if(event.getAction()==MotionEvent.ACTION_UP){
			touching=false;
			// A tap takes under 200 ms and under 24 raw pixels of horizontal travel. Anything else
			// flings.
			if(new Date().getTime()-clickTime<200&&Math.abs(startX-event.getX())<24){//Если было легкое прикосновение
				if(onImageChangeListener!=null)
					onImageChangeListener.onImageClick(getIconNear(event.getX()));
			}
			else{
				//Если есть таймер, ты его останавливаем, чтобы не было конфликтов
				if(cdt!=null)
					cdt.cancel();
				//Создаём новый таймер для замедления движения
				cdt=new CountDownTimer((long)Math.abs(lastMvt)*100,1) {
					public void onTick(long millisUntilFinished) {
						//Если у нас нет инерции
						if(lastMvt==0)
							cancel(); //Останавливаем
						left2-=lastMvt;
						lastMvt-=lastMvt*DIMINUTION_INERTIE;
						//Если мы вышли за границы или инкрция меньше минимальной
						if(left2>listBm.size()*(size+left)||left2<-(size+left))
							lastMvt=0.1f;
						if(lastMvt>-MIN_INERTIE&&lastMvt<MIN_INERTIE&&lastMvt!=0){
							cancel(); //Пора останавливаться
							lastMvt=0; //Это очень медленно
							centerIcon(getCenterIcon());
							// moving stays true only if a new touch started meanwhile.
							moving=touching;
						}
						invalidate(); //Перерисовываем
					}

					//Когда таймер закончил работу
					public void onFinish() {
						//Зацентрировать изображение
						if(moving) {
							centerIcon(getCenterIcon());
							moving=touching;
						}
					}
				}.start();
			}
		}
		else if(event.getAction()==MotionEvent.ACTION_CANCEL){
			touching=false;
			centerIcon(getCenterIcon());
		}
		// Every event must be consumed to keep receiving ACTION_MOVE and ACTION_UP.
		return true;
	}

	/**
	 * Возвращает номер текущей картинки
	 * @return номер картинки в списке
	 */
	public int getCenterIcon(){
		// Division truncates toward zero, and the comparison below rounds to the nearest slot.
		// With a slot of 232 and left2 at 350, id is 1, but 350 is 114 from slot 2 and 118 from
		// slot 1, so 2 is returned. With no images this returns -1.
		int id=(int) (left2/(size+left));
		//Если мы зашли за рамки, зацентрировать на ближайшую точку
		if(id<0)
			id=0;
		if(id>=listBm.size())
			id=listBm.size()-1;
		//Определяем, какая картинка находиться ближе к точке 0
		if(Math.abs(left2-(size+left)*id)>Math.abs(left2-(id+1)*(size+left))){
			if(id+1<listBm.size())
				id++;
		}
		return id;
	}

	/**
	 * Получает номер изображения, на которое пользователь нажал
	 * @param x значение нажатия
	 * @return номер изображения
	 */
	private int getIconNear(float x){
		// The tap x is measured from the view center and added to left2, then rounded to the
		// nearest slot the same way.
		int id=(int)((left2+x-getMeasuredWidth()/2)/(size+left));
		if(id<0)
			id=0;
		if(id>=listBm.size())
			id=listBm.size()-1;
		if(Math.abs(left2+x-getMeasuredWidth()/2-(size+left)*id)>Math.abs(left2+x-getMeasuredWidth()/2-(id+1)*(size+left))) {
			if(id+1<listBm.size())
				id++;
		}
		return id;
	}

	/**
	 * Плавно центрирует нужное изображение
	 * @param id номер изображения
	 */
	public void centerIcon(final int id){
		//Если только пользователь не касался изображения
		if(!touching){
			if(onImageChangeListener!=null&&!moving) {
				moving=true;
				onImageChangeListener.onScroll();
			}
			//Остановка таймера
			if(cdt!=null)
				cdt.cancel();
			int i;
			//Задержка автодвижения
			for(i=0;i<Math.abs(left2-(size+left)*id);i++){
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						if(left2<id*(size+left))
							left2++;
						else
							left2--;
						invalidate();
					}
				},i);
			}
			//Принудительно останавливаем
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					// The final jump lands exactly on the slot and reports onImageChange.
					gotoIcon(id);
					moving=touching;
				}
			},i+1);
		}
	}
	/**
	 * Мгновенно перемещает нужное изображение
	 * @param id номер изображения
	 */
	public void gotoIcon(int id){
		if(!touching) {
			// Has no effect while a finger is down.
			left2 = (size + left) * id;
			if (onImageChangeListener != null) {
                // Negative ids are wrapped into range for the listener only; left2 keeps the raw
                // value.
                while (id<0&&listBm.size()>0)
                    id+=listBm.size();
                // Avoids a modulo by zero when no images are loaded.
                if(listBm.size()>0)
                	onImageChangeListener.onImageChange(id%listBm.size());
            }
			invalidate();
		}
	}

	public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
		this.onImageChangeListener = onImageChangeListener;
		// Reports the current image at once if images are loaded; null clears the listener.
		if(onImageChangeListener!=null&&listBm.size()>0)
			onImageChangeListener.onImageChange(getCenterIcon()%listBm.size());
	}
}
