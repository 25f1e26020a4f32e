package cn.cydano.pgzd.account;

import android.text.TextUtils;
import android.view.View;

import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.model.UserBean;
import cn.cydano.pgzd.model.UserShowInfo;

import com.orhanobut.hawk.Hawk;

/**
 * Static holder for the logged-in account. Each field mirrors a Hawk key ("userInfo", "token",
 * "userShowInfo", "driverVerifyModel"), and the update methods write both the field and the key.
 */
public class AccountHelper {
    private static AccountHelper instances;
    private static final String TAG = AccountHelper.class.getSimpleName();
    private UserBean user;
    private String token;
    private UserShowInfo userShowInfo;
    private DriverVerifyModel mDriverVerifyModel;


    /**
     * The first call only creates an empty instance. The getters below then read user, token, show
     * info and verify model from Hawk on demand. A repeat call reloads all four fields from Hawk.
     */
    public static void init() {
        if (instances == null) {
            instances = new AccountHelper();
        } else {
            instances.user = Hawk.get("userInfo");
            instances.token = Hawk.get("token");
            instances.userShowInfo = Hawk.get("userShowInfo");
            instances.mDriverVerifyModel = Hawk.get("driverVerifyModel");
        }
    }

    /**
     *  编号 Id
     */
    public static long getUserId() {
        // getUserInfo never returns null, so with nothing stored this yields the id of an empty
        // UserBean.
        return AccountHelper.getUserInfo().getId();
    }

    /**
     *  Token 是否存在
     */
    public static boolean isLogin() {
        // An empty string counts as logged out, which matches getToken's "" fallback.
        return !TextUtils.isEmpty(AccountHelper.getToken());
    }


    /**
     *  获取当前登录的账户 token
     */
    public static String getToken() {
        // 为防止拿不到 token 的时候也能进行操作直接返回 token 可能为空的
        return instances.token != null ? instances.token : Hawk.get("token", "");
    }

    /**
     *  获取当前的 客户库 User
     */
    public synchronized static UserBean getUserInfo() {
        // Before init, a new throwaway object is returned on each call and nothing is cached.
        if (null == instances) {
            return new UserBean();
        }
        // Lookup order is memory, then Hawk, then an empty placeholder. The placeholder is cached,
        // so later Hawk writes are seen only if they go through updateUserCache.
        if (null == instances.user) {
            instances.user = Hawk.get("userInfo");
        }
        if (null == instances.user) {
            instances.user = new UserBean();
        }
        return instances.user;
    }

    /**
     * 把当前用户类登录的信息进行存储，只存本地
     *
     * @param user person
     * @return 返回存储
     */
    public static boolean updateUserCache(UserBean user) {
        // Null is rejected without touching the cache. Otherwise this returns Hawk's put result.
        if (user == null) {
            return false;
        }
        instances.user = user;
        return Hawk.put("userInfo", user);
    }


    /**
     *  获取当前用户的 司机层数据
     */
    public synchronized static DriverVerifyModel getDriverVerifyModel() {
        if (null == instances) {
            return new DriverVerifyModel();
        }
        if (null == instances.mDriverVerifyModel) {
            instances.mDriverVerifyModel = Hawk.get("driverVerifyModel");
        }
        if (null == instances.mDriverVerifyModel) {
            instances.mDriverVerifyModel = new DriverVerifyModel();
        }
        return instances.mDriverVerifyModel;
    }

    /**
     * 查看是否存在认证实体
     */
    public static boolean getIsHasVerifyModelCache() {
        // Checks storage, not the in-memory field, so a placeholder created by
        // getDriverVerifyModel does not count.
        return Hawk.get("driverVerifyModel") != null;
    }

    /**
     * 把当前用户司机认证实体进行存储，只存本地
     *
     * @return 返回存储
     */
    public static boolean updateDriverVerifyModelCache(DriverVerifyModel mDriverVerifyModel) {
        if (mDriverVerifyModel == null) {
            return false;
        }
        instances.mDriverVerifyModel = mDriverVerifyModel;
        return Hawk.put("driverVerifyModel", mDriverVerifyModel);
    }
    public static void clearDriverVerifyModelCache() {
        instances.mDriverVerifyModel = null;
        Hawk.delete("driverVerifyModel");

    }





    /**
     *  获取展示所需要用的 数据库
     */
    public synchronized static UserShowInfo getUserShowInfo() {
        if (null == instances) {
            return new UserShowInfo();
        }
        if (null == instances.userShowInfo) {
            instances.userShowInfo = Hawk.get("userShowInfo");
        }
        if (null == instances.userShowInfo) {
            instances.userShowInfo = new UserShowInfo();
        }
        return instances.userShowInfo;
    }

    /**
     * 把当前需要显示信息的用户类登录的信息进行存储，只存本地
     *
     * @param userShowInfo personShowInfo
     * @return 返回存储
     */
    public static boolean updateUserShowInfoCache(UserShowInfo userShowInfo) {
        if (userShowInfo == null) {
            return false;
        }
        instances.userShowInfo = userShowInfo;
        return Hawk.put("userShowInfo", userShowInfo);
    }



    /**
     * 本地存储 Token
     *
     * @param token token
     */
    public static boolean updateToken(String token) {
        // A null or empty token returns false and leaves the stored token unchanged.
        if (token != null && !token.equals("")) {
            instances.token = token;
            return Hawk.put("token", token);
        }
        return false;
    }


    /**
     * Clears user, token, show info and the driver verify model, in memory and in Hawk, so nothing
     * of this account is left for the next login.
     */
    private static void clearUserCache() {
        instances.user = null;
        instances.token = null;
        instances.userShowInfo = null;
        Hawk.delete("userInfo");
        Hawk.delete("token");
        Hawk.delete("userShowInfo");
        clearDriverVerifyModelCache();
    }

    /**
     * The cache is cleared at once, before the callback. The callback runs 200 ms later on the
     * view's thread, so view must not be null.
     */
    public static void logout(final View view, final Runnable runnable) {
        clearUserCache();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.removeCallbacks(this);
                runnable.run();
            }
        }, 200);
    }

}
