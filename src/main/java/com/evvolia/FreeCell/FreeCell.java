/*
 * Hosts the Cocos2d-x game as an Android activity and connects it to Java services. On creation it
 * reports a country code and a language code to native code, sets up Google sign-in, the helper
 * managers and AdMob ads, and keeps the screen on. Requests for ads, dialogs and links arrive as
 * static calls or as Message codes handled by MyHandler. MyHandler opens store, share, help and
 * video pages, submits scores and unlocks achievements through mGooglePlayHelper. The static mAct
 * holds the running instance, and the static methods and the handler all act on it. Ad objects
 * exist only after MobileAds finishes initializing, so every ad call checks myAdmob for null
 * first.
 */
package com.evvolia.FreeCell;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.evvolia.admob.EvvoliaAdMob;
import com.evvolia.door.callShop;
import com.evvolia.util.AgreeManager;
import com.evvolia.util.GdprManager;
import com.evvolia.util.MoreManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Runs the native game inside a Cocos2dxActivity. Only an instance that is the root of its task
 * finishes setup and becomes mAct.
 */
public class FreeCell extends Cocos2dxActivity {
	public GdprManager gdprManager;
	public MoreManager moreManager;
	
	/**
	 * Set in onCreate to the running instance. The static ad methods, the YouTube link runnable
	 * and the handler cases all reach the activity through it, so they need onCreate to have set
	 * it first.
	 */
	public static FreeCell mAct;
	/**
	 * A compile-time false, so my_debug logs nothing and the helper is initialised with debugging
	 * off.
	 */
	public static final boolean DEBUG_ON = false;
	public static final String GAMEID = "1150";
	public String mstrPid = null;		// 구글아이디
	String m_strLanguage = null;
	private static final int TEST_MODE = 0;
	/**
	 * Chooses which store branch MSG_MOREGAMES uses; it starts as GOOGLE_MARKET.
	 */
	public static int m_nMarketKind = FreeCell.GOOGLE_MARKET;
	boolean mAlreadyLoadedState = false;

	/**
	 * Market kinds compared against m_nMarketKind. SAMSUNG_STORE has no branch in the handler, so
	 * that kind opens nothing for MSG_MOREGAMES.
	 */
	private static final int T_STORE = 1;
	private static final int  OLLEH_MARKET = 2;
	private static final int OZ_STORE = 3;
	private static final int GOOGLE_MARKET = 4;
	private static final int NAVER_STORE = 5;
	private static final int SAMSUNG_STORE = 6;

	static {
		// Loads the native game library when the class is first loaded, before any of the native
		// done methods can be called.
		try{
			System.loadLibrary("MyGame");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Stays null until the MobileAds initialization callback builds it.
	 */
	EvvoliaAdMob myAdmob = null;
	private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";				// 배너.
	private static final String MY_MIDAD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";			// 중간광고
	private static final String MY_INTERAD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";			// 막광고
	private static final String PROPERTY_ID = "UA-00000000-0";										// 애널리틱스 propetyid.

	///////////////////////////////// 국가 코드, 언어 코드 /////////////////////////////////
	public final int NATIONKIND_ENG = 0; // 미국
	/**
	 * These values are sent through doneCountryCode and doneLangageCode and are compared with the
	 * byte mSendJniMsg[1] in the help case. They run from 0 to 15, so they fit the byte switch.
	 */
	public final int NATIONKIND_KR =1;	 // 한국
	public final int NATIONKIND_JP =2; // 일본
	public final int NATIONKIND_ZH_TW =3; // 대만
	public final int NATIONKIND_ES =4; // 스페인
	public final int NATIONKIND_RU =5; // 러시아
	public final int NATIONKIND_PT =6; // 브라질
	public final int NATIONKIND_DE =7; // 독일
	public final int NATIONKIND_FR =8; // 프랑스
	public final int NATIONKIND_ZH_CN =9; // 중국
	public final int NATIONKIND_IT =10; // 이탈리아
	public final int NATIONKIND_TH =11; // 태국
	public final int NATIONKIND_IN =12; // 인도네시아
	public final int NATIONKIND_VI =13; // 베트남
	public final int NATIONKIND_HI =14; // 인도
	public final int NATIONKIND_TR =15; // 터키

	public int m_nNationKind;

	public AgreeManager agrManager;

	// 입장할때 생성되는 우리방입장식별 키값.
	private static final int OUR_STATE_KEY = 0;
	// 대기실식별값.
	static final int RC_WAITING_ROOM = 10002;
	
	/**
	 * Logs under the "mylog" tag only when DEBUG_ON is true. With the constant false it returns
	 * without logging.
	 */
	public static void my_debug(String msg){
		if (DEBUG_ON)
			Log.d("mylog", msg);
		else
			return;
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Reads the first four bytes as a big-endian int, masking each with 0xFF so negative bytes
	 * don't sign-extend. For example, {0x00,0x00,0x01,0x02} gives 1*256+2 = 258, and four 0xFF
	 * bytes give -1. An array shorter than four throws ArrayIndexOutOfBoundsException.
	 */
	public static int ByteToInt(byte[] bytes) {
		return ( bytes[0] & 0xFF) << (8*3) |
				  ( bytes[1] & 0xFF) << (8*2) |
				  ( bytes[2] & 0xFF) << (8*1) |
				  ( bytes[3] & 0xFF) << (8*0);
	}

	// 국가 코드를 얻는함수.
	public static native void doneCountryCode(int countrycode);

	// 언어 코드를 얻는함수.
	public static native void doneLangageCode(int languagecode);
	
	/**
	 * Receives the installed versionCode from the MSG_VER case of the handler.
	 */
	public static native void doneNowVer(int nowver);
	
	public static native void doneGooPlayMessage( final byte[] bytePlayServicesMessage );

	/**
	 * The order here matters: the language and country codes go to native code first, mAct is set
	 * next, and then the helpers and ads that read mAct are created.
	 */
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// When this activity is not the root of its task, it finishes right after super.onCreate. In
		// that case mAct, the ad objects and the helpers are never set up, which is why the
		// lifecycle methods below null-check myAdmob and mGooglePlayHelper.
		if( !isTaskRoot() ) { finish(); return; }

		// 국가 코드와 언어 코드.
		try {
			// Any exception thrown in this block is swallowed. Native code then keeps only the
			// codes sent before it, and the rest of the chain is skipped.
			final TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			// 국가 코드.
			if ( tm.getNetworkCountryIso().equals("kr"))
				doneCountryCode(NATIONKIND_KR);
			else
				doneCountryCode(NATIONKIND_ENG);
			
			// 언어 코드.
			m_strLanguage = Locale.getDefault().getLanguage();

			// Each recognised language code maps to one NATIONKIND value. Any language not listed,
			// and the code "in" aside, every other value falls through to NATIONKIND_ENG at the
			// end of the chain.
			if ( m_strLanguage.equals("ko") ) {
				doneLangageCode(NATIONKIND_KR);
			}
			else
				if ( m_strLanguage.equals("ja") ) {
					doneLangageCode(NATIONKIND_JP);
				}
				else
					if ( m_strLanguage.equals("zh") ) {
						// Chinese is split by the full locale string. Exactly "zh_CN", or any
						// string containing "Hans", gives ZH_CN. Anything else, such as "zh_TW" or
						// "zh_HK", gives ZH_TW.
						if ( Locale.getDefault().toString().equals("zh_CN") ) {
							doneLangageCode(NATIONKIND_ZH_CN);
						}
						else
							if(Locale.getDefault().toString().contains("Hans")){
								doneLangageCode(NATIONKIND_ZH_CN);
							}
							else
								doneLangageCode(NATIONKIND_ZH_TW);
					}
					else
						if ( m_strLanguage.equals("es") ) {
							doneLangageCode(NATIONKIND_ES);
						}
						else
							if ( m_strLanguage.equals("ru") ) {
								doneLangageCode(NATIONKIND_RU);
							}
							else	
								if ( m_strLanguage.equals("pt") ) {
									doneLangageCode(NATIONKIND_PT);
								}
								else
									if ( m_strLanguage.equals("de") ) {
										doneLangageCode(NATIONKIND_DE);
									}
									else
										if ( m_strLanguage.equals("fr") ) {
											doneLangageCode(NATIONKIND_FR);
										}
										else
											if ( m_strLanguage.equals("it") )
												doneLangageCode(NATIONKIND_IT);
											else
												if ( m_strLanguage.equals("th") )
													doneLangageCode(NATIONKIND_TH);
												else
													if ( m_strLanguage.equals("in") )
														doneLangageCode(NATIONKIND_IN);
													else
														if ( m_strLanguage.equals("vi") )
															doneLangageCode(NATIONKIND_VI);
														else
															if ( m_strLanguage.equals("hi") )
																doneLangageCode(NATIONKIND_HI);
															else
																if ( m_strLanguage.equals("tr") )
																	doneLangageCode(NATIONKIND_TR);
																else
																	// 그외엔 다 영어.
																	doneLangageCode(NATIONKIND_ENG);
		} catch (Exception e) {
		}

		// Assigned only after the root-task check, so a duplicate that finishes early never
		// replaces the running instance.
		mAct = this;
		
		mGooglePlayHelper = new googlePlayServiceHelper();
		mGooglePlayHelper.init(DEBUG_ON);

		// Builds the sign-in client from the default games options and asks for a server auth code
		// for the web client id string resource.
		mGooglePlayHelper.mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestServerAuthCode(getString(R.string.default_web_client_id)).build());

		gdprManager = new GdprManager();
		gdprManager.init(this);

		agrManager = new AgreeManager();
		agrManager.init(this);

		// Keeps the display awake for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mPackageName = getApplication().getPackageName();

		// Ads are created only in this completion callback, so until it fires myAdmob is null and
		// every ad call does nothing. If creating one ad throws, the exception is printed and the
		// ads after it in this block are not created.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				try{
					myAdmob = new EvvoliaAdMob(mAct);
					myAdmob.createBannerAd(AdSize.BANNER, Gravity.TOP | Gravity.CENTER_HORIZONTAL, MY_AD_UNIT_ID, 130, 1280);
					
					myAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.TOP | Gravity.CENTER_HORIZONTAL, MY_MIDAD_UNIT_ID);
					myAdmob.createFullAd(MY_INTERAD_UNIT_ID);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		moreManager = new MoreManager();
		moreManager.init(mAct, "AOS_PACKAGE", "webp", 1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if ( myAdmob != null )
			myAdmob.pause();
		if(mGooglePlayHelper != null)
			mGooglePlayHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Gives focus back to the GL surface view after a resume, so touch and key input reach the
		// game view again.
		if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
			Cocos2dxGLSurfaceView.getInstance().requestFocus();
		}

		if ( myAdmob != null )
			myAdmob.resume();
		if( mGooglePlayHelper != null)
			mGooglePlayHelper.onResume();
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy~~~~~~~~~~~~~~~~~~~~~~~~~~");
		super.onDestroy();
		// Releases the ad objects only if the initialization callback created them.
		if(myAdmob != null)
			myAdmob.destroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	
		// Lets the helper consume results from the sign-in and games screens it starts.
		if (mGooglePlayHelper.onActivityResult(requestCode, resultCode, intent) == true) {
			return;
		}
	}

	/**
	 * showAd and hideAd toggle only the banner. showmidAd, doFullAdOn and doAlladOff pass three
	 * different flag patterns to admobsView, while hidemidAd calls middleOnlyView(false). Each of
	 * these methods does nothing while myAdmob is null.
	 */
	public static void showAd() {
	    if( mAct.myAdmob != null )
	        mAct.myAdmob.bannerOnlyView(true);
	}

	public static void hideAd() {
		if( mAct.myAdmob != null )
			mAct.myAdmob.bannerOnlyView(false);
	}

	public static void showmidAd() {
		if( mAct.myAdmob != null )
			mAct.myAdmob.admobsView(false, true, false);
	}

	public static void hidemidAd() {
		if( mAct.myAdmob != null )
			mAct.myAdmob.middleOnlyView(false);
	}

	public static void doFullAdOn() {
		if(mAct.myAdmob != null)
			mAct.myAdmob.admobsView(true, false, true);
	}

	public static void doAlladOff() {
		if ( mAct.myAdmob != null )
			mAct.myAdmob.admobsView(false, false, false);
	}

	public enum TrackerName {
		APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
	}
		
	/**
	 * Codes matched against msg.what in MyHandler. The instance constants still work as case
	 * labels because they are final with constant initializers. Each value used in that switch
	 * must stay distinct, or the switch will not compile.
	 */
	public final int MSG_HOLDEM = 0x20;										// 홀덤 링크
	public static final int MSG_WORLDSOLITAIRE = 0x1E;
	public static final int MSG_CASINO = 0x1F;

	public final int MSG_GMOBIRIXLINK = 0x63;								// 개발사 게임 더 보기.
	public final int MSG_RECOMMAND = 0x65;									// 추천하기.
	public final int MSG_REVIEW = 0x66;										// 리뷰하기.
	public final int MSG_MOREGAMES = 0x67;									// 더 많은 게임보기.
	public final int MSG_FULLAD = 0x68;										// 막광고.
	public static final int MSG_SHOWMIDAD = 0x50;									// 중간광고.
	public static final int MSG_HIDEMIDAD = 0x51;									// 중간광고 removeView.
	public final int MSG_GOOLOGIN = 0x69;									// 구글로그인.
	public static final int MSG_GOOLOGOUT = 0x37;									// 구글로그아웃
	public static final int MSG_ETCLINK = 0x54;										// 공유하기.
	public static final int MSG_FACEBOOK_SINGIN = 0x52;								// 페이스북 로그인
	public static final int MSG_FACEBOOK_SINGOUT = 0x53;							// 페이스북 로그아웃
	public static final int MSG_FACEBOOK_LINK = 0x5A;								// 페이스북 링크
	public static final int MSG_YOUTUBE_LINK = 0x5B;								// 유투브링크.
	public static final int MSG_EXITWATINGROOM = 0x7B;
	public static final int MSG_YUTSTACK = 0x7C;
	public static final int MSG_GAMERESTART = 0x7D;
	public static final int MSG_GAMEEXIT = 0x7E;
	public static final int MSG_LEAVEROOM = 0x7F;

	public final int MSG_CLASSIC_LEADBOARD = 0x6A;						// 클래식 리더보드
	public final int MSG_STAGE_LEADBOARD = 0x6B;						// 스테이지 리더보드
	public static final int MSG_LEADERBOARD = 0x74;
	public final int MSG_ACHIEVEMENTS_RECODE = 0x6C;						// 업적 기록
	public static final int MSG_ACHIEVEMENTS_VIEW = 0x75;
	public static final int MSG_HELP = 0x76;							//help

	public final int MSG_FACEBOOK_POSTION = 0x6D;						// 페이스북 포스찡.

	// 광고
	public static final int MSG_SHOWAD = 0x77;										// 광고 뷰
	public static final int MSG_HIDEAD = 0x78;										// 광고 리무브.

	// 버전
	public static final int MSG_UPDATE = 0x79;										// 업데이트
	public static final int MSG_VER = 0x7A;										// 버전하기.

	public final byte P_CONFIRM = 0x43;									// 확인.
	public final byte P_FORMATION = 0x46;									// 포메이션 선택.
	public final byte P_START = 0x53;										// 게임시작.
	public final byte P_YUTDROW = 0x51;									// 상대방이 윷던짐.
	public final byte P_MOVE = 0x4D;										// 말움직임.
	public final byte P_MOVEIDENTIFY = 0x49;								// 보내진 말 식별.
	public final byte P_PROMOTION = 0x50;									// 말업글.
	public final byte P_FIN = 0x46;										// 게임끝냄.
	public final byte P_TURNOVER = 0x54;									// 턴오버
	public final byte P_DISCONNECT = 0x44;								// 디스컨넥트 (현재상대 접속종료).
	public final byte P_RANKINGPOINT = 0x52;								// 랭킹점수 보냄.
	public final byte P_GAMERESTART = 0x5A;								// 상대에게 게임재시작을 요청함.
	public final byte P_TIMEOVER = 0x59;									// 타임오버.

	public final byte J_GOO = 0x67;										// 게임오브잇으로 링크
	public final byte J_FIN = 0x72;										// 게임끝
	public final byte J_PROMOTION = 0x70;									// 말업그레이드
	public final byte J_DISCONNECT = 0x64;								// 게임끊어짐.
	public final byte J_ERROR = 0x65;										// 에러 발생.
	public final byte J_FACEBOOK_SINGIN = 0x66;							// 페이스북 로그인
	public final byte J_FACEBOOK_SINGOUT = 0x71;							// 페이스북 로그 아웃.

	/**
	 * Passed to submitLeaderboard: WIN for the classic message and STAR for the stage message.
	 */
	public static final String LEADERBOARD_ID_STAR = "CggIhNG1i0UQAhAL";
	public static final String LEADERBOARD_ID_WIN = "CggIhNG1i0UQAhAK";

	/**
	 * Values of mJniMsgInt[1] that select an achievement id in MSG_ACHIEVEMENTS_RECODE. A value
	 * outside 0 to 8 unlocks nothing.
	 */
	protected static final int eAchieveType_Win_300 = 0;
	protected static final int eAchieveType_Win_200 = 1;
	protected static final int eAchieveType_Win_100 = 2;
	protected static final int eAchieveType_LineUp_5 = 3;
	protected static final int eAchieveType_Move_5 = 4;
	protected static final int eAchieveType_Undo_30 = 5;
	protected static final int eAchieveType_Undo_0 = 6;
	protected static final int eAchieveType_Hint_30 = 7;
	protected static final int eAchieveType_Hint_0 = 8;

	/**
	 * Filled in onCreate from the application's package name.
	 */
	String mPackageName = "";

	final int RE_LEADERBOARD = 2000;									// 리더보드
	final int RE_ACHIEVEMENTS = 2001;									// 업적
	final int MESSAGE_LEN = 13;											// 보내는 메세지 길이.
	final int MOVEMSG_LEN = 10;											// 보내는 무브 메세지 길이
	final int MOVEMSGFOR_BYTE_LEN = MOVEMSG_LEN*10;						// 무브메세지 바이트 길이 전체 (100byte) = 1int, 4byte * 25
	final int MOVEMSGFOR_FLOAT_LEN = MOVEMSGFOR_BYTE_LEN/4;				// 4배로 나눴음.
	final int YUTSTACK_INT_LEN = 2;										// 트루플레이어 길이, 전체길이 8바이트, 2개
	final int YUTSTACK_BYTE_LEN = YUTSTACK_INT_LEN*4;					// 트루플레이어 길이, 전체길이  8byte.

	/**
	 * The handler reads mSendJniMsg[1] as a NATIONKIND value for help, and mJniMsgInt[1] as a
	 * score or an achievement type. These slots must hold the right value before the matching
	 * message is handled.
	 */
	public byte mJniMsg [] = new byte [MESSAGE_LEN];
	public byte mSendJniMsg[] = new byte [MESSAGE_LEN];
	public int mJniMsgInt[] = new int[3];										// 메시지 두번쨰 데이터.

	/**
	 * Static, so a single dialog is tracked across calls; null means no dialog is tracked.
	 */
	static ProgressDialog waitDialog;

	public googlePlayServiceHelper mGooglePlayHelper;

	public final int MSG_GAMESTART = 0x6E;									// 게임 시작함.
	public final int MSG_GAMEEND = 0x6F;									// 게임 끝났음.
	public final int MSG_PIECEMOVE = 0x70;									// 말이 움직임.
	public final int MSG_PROMOTION = 0x71;									// 업그레이드 지정함.
	public final int MSG_GAMERESULT = 0x72;									// 게임결과
	public final int MSG_PLAYERTURNOVER= 0x73;								// 턴오버됨.

	/**
	 * Returns at once while a dialog is tracked. Otherwise it creates an indeterminate dialog with
	 * the please_wait text on the UI thread, where Android requires views to be built.
	 */
	public void showWaitDialog() {
		if (waitDialog != null) {
			return;
		}
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				waitDialog = ProgressDialog.show(mAct, "", mAct.getResources().getString(R.string.please_wait), true);
			}
		});
	}

	/**
	 * Dismisses the dialog on the UI thread if it is showing. It then always resets waitDialog to
	 * null, so the next showWaitDialog call can create a fresh one.
	 */
	public void dissmissWaitDialog() {
		if (waitDialog == null) {
			return;
		}

		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAct.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						waitDialog = null;
					}
				});
			}
		});
	}

	/**
	 * Builds a view intent for the developer page and resolves it with mAct's package manager. It
	 * returns null when no activity can handle the intent or when building it throws, so callers
	 * must null-check it, as the recommend case does.
	 */
	public static final Intent shopDeveloperSiteGoogle(final Activity activity) {
		Intent retVal = null;
		try {
			retVal = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
			ComponentName cn = retVal.resolveActivity(mAct.getPackageManager());
			if (cn == null) {
				retVal = null;
			}
		}catch(Exception e) {
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Runs the Java-side action for each message code.
	 */
	public class MyHandler extends Handler {
		private final WeakReference<FreeCell> mActivity;

		public MyHandler(FreeCell activity) {
			mActivity = new WeakReference<FreeCell>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the weakly held activity has been collected are dropped
			// without action.
			FreeCell activity = mActivity.get();
			if ( activity != null ) {
				super.handleMessage(msg);
				// Any exception from a case is swallowed, such as an ActivityNotFoundException
				// from startActivity or a NameNotFoundException from getPackageInfo. The request
				// then simply has no effect.
				try {
					switch (msg.what) {
						case MSG_REVIEW://리뷰하기 링크.
                            mAct.startActivity(callShop.shopProductGoogle(mAct.getPackageName()));
                            break;
                        case MSG_MOREGAMES:
                            // Opens mstrPid in the store chosen by m_nMarketKind through callShop.
                            // For NAVER_STORE, mstrPid is parsed as a whole URI instead.
                            switch (m_nMarketKind) {
                                case GOOGLE_MARKET:
                                    mAct.startActivity(callShop.shopProductGoogle(mstrPid));
                                    break;
                                case T_STORE:
                                    mAct.startActivity(callShop.shopProductSK(mAct, mstrPid));
                                    break;
                                case OLLEH_MARKET:
                                    mAct.startActivity(callShop.shopProductKT(mstrPid));
                                    break;
                                case OZ_STORE:
                                    mAct.startActivity(callShop.shopProductLG(mAct, mstrPid));
                                    break;
                                case NAVER_STORE:
                                    Intent oStore = new Intent(Intent.ACTION_VIEW, Uri.parse(mstrPid));
                                    startActivity(oStore);
                                    break;
                            }
                            break;
						case MSG_ETCLINK://공유하기.
							try {
								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								sendIntent.setType("text/plain");
								sendIntent.putExtra(Intent.EXTRA_SUBJECT, mAct.getString(R.string.app_name));
								// The shared text is this package's store listing address, with
								// the app name as the subject.
								sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\nhttps://play.google.com/store/apps/details?id=" + mAct.getPackageName() + "\n");
								mAct.startActivity(Intent.createChooser(sendIntent, "Share via"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case MSG_VER:
							// Looks the app up by a fixed package name, and sends its versionCode
							// to native code through doneNowVer.
							doneNowVer(getPackageManager().getPackageInfo("com.evvolia.FreeCell", PackageManager.GET_META_DATA).versionCode );
							break;
						case MSG_SHOWAD:
							showAd();
							break;
						case MSG_HIDEAD:
							hideAd();
							break;
						case MSG_CASINO:
							mAct.startActivity(callShop.shopProductGoogle("com.evvolia.casinoking"));
							break;
						case MSG_WORLDSOLITAIRE:
							mAct.startActivity(callShop.shopProductGoogle("com.evvolia.threeinsolitaire"));
							break;
						case MSG_HOLDEM:
							mAct.startActivity(callShop.shopProductGoogle("com.evvolia.holdemking"));
							break;
						case MSG_RECOMMAND:
						// Recommend and developer link share one branch. Nothing opens when
						// shopDeveloperSiteGoogle returns null.
						case MSG_GMOBIRIXLINK://개발사 링크.
							Intent i = shopDeveloperSiteGoogle(mAct);
							if(i != null)
								startActivity(i);
							break;
						case MSG_SHOWMIDAD://중간광고.
							showmidAd();
							break;
						case MSG_HIDEMIDAD:
							hidemidAd();
							break;
						case MSG_HELP://언어별 위키백과 도움말.
						{
							// Picks the help page from mSendJniMsg[1] read as a NATIONKIND value.
							// A 1 opens the Korean page and a 2 the Japanese page. A 0, or any
							// other value, opens the English page; for example, 5 falls to the
							// default.
							switch (mSendJniMsg[1])//국가코드
							{
								case NATIONKIND_ENG:
								{
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://en.wikipedia.org/wiki/FreeCell"));
									startActivity(intent);
								}
								return;
								case NATIONKIND_KR:
								{
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ko.wikipedia.org/wiki/%ED%94%84%EB%A6%AC%EC%85%80"));
									startActivity(intent);
								}
								break;
								case NATIONKIND_JP:
								{
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ja.wikipedia.org/wiki/%E3%83%95%E3%83%AA%E3%83%BC%E3%82%BB%E3%83%AB"));
									startActivity(intent);
								}
								break;
								default:
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://en.wikipedia.org/wiki/FreeCell"));
									startActivity(intent);
									break;
							}
						}
						break;
						// These two codes are accepted and ignored.
						case MSG_FACEBOOK_SINGIN://페이스북.
							break;
						case MSG_FACEBOOK_SINGOUT://페이스북.
							break;
						case MSG_FACEBOOK_LINK://페이스북.
							Intent intent_facebook = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://www.facebook.com/examplepage" ));
                            startActivity( intent_facebook );
							break;
						case MSG_YOUTUBE_LINK:
                            goEvvoliaYouTube();
							break;
						case MSG_FULLAD:
                            doFullAdOn();
							break;
						case MSG_GOOLOGIN://구글로그인
							// Sign-in and sign-out are passed straight to the helper without
							// checking the current state.
							mGooglePlayHelper.startSignInIntent();
							break;
						case MSG_GOOLOGOUT:
							mGooglePlayHelper.signOut();
							break;
						case MSG_CLASSIC_LEADBOARD://클래식 리더보드.
							// Submits mJniMsgInt[1] as the score on the win leaderboard.
							mGooglePlayHelper.submitLeaderboard( LEADERBOARD_ID_WIN, mJniMsgInt[1] );
							break;
						case MSG_STAGE_LEADBOARD://스테이지 리더보드
							// Submits mJniMsgInt[1] as the score on the star leaderboard.
							mGooglePlayHelper.submitLeaderboard( LEADERBOARD_ID_STAR, mJniMsgInt[1] );
							break;
						case MSG_ACHIEVEMENTS_RECODE://업적기록.
						{
							// Maps each eAchieveType value to one achievement id. For example,
							// mJniMsgInt[1] = 3 (eAchieveType_LineUp_5) unlocks the fourth id.
							// Unknown values reach default and do nothing.
							switch( mJniMsgInt[1] ) {
								case eAchieveType_Win_300:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAB");
									}
									break;
								case eAchieveType_Win_200:
									mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAC");
									break;
								case eAchieveType_Win_100:
									mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAD");
									break;
								case eAchieveType_LineUp_5:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAE");
									}
									break;
								case eAchieveType_Move_5:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAF");
									}
									break;
								case eAchieveType_Undo_30:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAG");
									}
									break;
								case eAchieveType_Undo_0:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAH");
									}
									break;
								case eAchieveType_Hint_30:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAI");
									}
									break;
								case eAchieveType_Hint_0:
									{
										mGooglePlayHelper.unlockAchievement("CggIhNG1i0UQAhAJ");
									}
									break;
								default:
									break;
							}
						}
						break;
						case MSG_LEADERBOARD:
						{
							// Shows the board only when the helper reports both a connection and a
							// signed-in account. Otherwise it records MSG_LEADERBOARD in
							// mSigninNextAction[0], shows the wait dialog and starts sign-in.
							if( mGooglePlayHelper.m_bConnected &&  mGooglePlayHelper.isSignedIn())
								mGooglePlayHelper.showLeaderboard();
							else
							{
								mGooglePlayHelper.mSigninNextAction[0] = MSG_LEADERBOARD;
								mAct.showWaitDialog();
								mGooglePlayHelper.startSignInIntent();
							}
						}
						break;
						case MSG_ACHIEVEMENTS_VIEW:
							{
								// Follows the same rule as the leaderboard case, recording
								// MSG_ACHIEVEMENTS_VIEW before it starts sign-in.
								if( mGooglePlayHelper.m_bConnected && mGooglePlayHelper.isSignedIn() )
									mGooglePlayHelper.showAchievement();
								else
								{
									mGooglePlayHelper.mSigninNextAction[0] = MSG_ACHIEVEMENTS_VIEW;
									mAct.showWaitDialog();
									mGooglePlayHelper.startSignInIntent();
								}
							}
							break;
					}
				} catch (Exception e) {
				}
			}
		}
	};

	/**
	 * Created along with each instance, including a duplicate that finishes in onCreate.
	 */
	public MyHandler mHandler = new MyHandler(this);

	/**
	 * Posts the work to the helper's static handler instead of running it on the caller's thread.
	 * When the YouTube app is present, the channel is opened in it. If that app can't take the
	 * intent, the ActivityNotFoundException falls back to a plain view intent that any handler can
	 * open. Without the app, the plain intent is used directly.
	 */
	public static void goEvvoliaYouTube(){
        googlePlayServiceHelper.handler.post(new Runnable(){
            @Override
            public void run(){
                // The app counts as installed when the package manager returns a launch intent for
                // the package.
                boolean installed = mAct.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null;

                if(installed){
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.google.android.youtube");
                        intent.setData(Uri.parse("https://www.youtube.com/user/examplechannel"));
                        mAct.startActivity(intent);
                    }catch(ActivityNotFoundException e){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplechannel"));
                        mAct.startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplechannel"));
                    mAct.startActivity(intent);
                }
            }
        });
	}
}
