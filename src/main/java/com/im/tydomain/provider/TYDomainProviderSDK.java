/*
 * All state is static and guarded by the class lock. The DomainEntity list is filled by init from
 * config and the cached JSON, merged by updateLastCacheDomainBeanList, and flagged by
 * updateDomain, lowTestDomain and the ping probe. init should run first: getSp needs config's
 * context and the warning needs config, and without them persistence and warnings are skipped.
 * Entries are keyed by their getDomain string and never duplicated. The probe copies candidates
 * under the lock and does its network I/O outside it.
 */
package com.im.tydomain.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.bean.PingResultBean;
import com.im.tydomain.provider.config.Config;
import com.im.tydomain.provider.entity.DomainEntity;
import com.im.tydomain.provider.http.ApiService;
import com.im.tydomain.provider.http.HttpConstant;
import com.im.tydomain.provider.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Domain failover. It keeps the known domains (the init list from Config plus the last list pushed
 * over IM) and their test state. A domain counts as usable only after it answered: a successful
 * request (updateDomain) or a ping. getOptimalDomain returns the best usable domain, or null when
 * none is usable yet, so callers keep their own host.
 */
public class TYDomainProviderSDK {

    /**
     * SharedPreferences file and key for the last pushed list, so the list survives a restart.
     */
    private static final String SP_NAME = "ty_domain_provider";
    private static final String KEY_LAST_CACHE = "last_cache_domain_list";

    private static Config config;
    /**
     * Insertion order matters: on equal weight and delay, getOptimalDomain keeps the earliest
     * entry.
     */
    private static final List<DomainEntity> domains = new ArrayList<>();
    /**
     * Created lazily, with 3 s connect and read timeouts.
     */
    private static OkHttpClient pingClient;

    public static synchronized void init(Config cfg) {
        config = cfg;
        // Set first because addAll fills in missing protocols from HttpConstant.
        HttpConstant.setIsHttps(cfg.isHttps());
        // Init domains go in first, so a cached entry for the same domain only updates its token,
        // weight, cdn, sign type and open flag.
        if (cfg.getInitDomainList() != null) {
            for (DomainBean bean : cfg.getInitDomainList()) {
                addDomain(new DomainEntity(bean));
            }
        }
        SharedPreferences sp = getSp();
        if (sp != null) {
            // An empty or unparseable cache yields an empty list here.
            addAll(parse(sp.getString(KEY_LAST_CACHE, "")));
        }
    }

    /**
     * The usable open domain with the highest weight, then the shortest delay; null when there is none.
     */
    public static synchronized DomainBean getOptimalDomain() {
        DomainEntity best = null;
        for (DomainEntity entity : domains) {
            // Only open entries whose state is true compete.
            if (!entity.isOpenFlag() || !entity.isState()) {
                continue;
            }
            // Weight 5 at 80 ms loses to weight 5 at 40 ms, and weight 6 at 300 ms beats both.
            if (best == null || entity.getWeight() > best.getWeight()
                    || (entity.getWeight() == best.getWeight() && entity.getDelayTime() < best.getDelayTime())) {
                best = entity;
            }
        }
        return best == null ? null : best.toDomainBean();
    }

    /**
     * A request through this domain succeeded: it becomes usable. Unknown domains are ignored.
     */
    public static synchronized void updateDomain(DomainBean domainBean) {
        DomainEntity entity = find(domainBean);
        if (entity != null) {
            entity.setTested(true);
            entity.setState(true);
            entity.setNetState(true);
            entity.setLastTestTime(System.currentTimeMillis());
        }
    }

    /**
     * A request through this domain failed: it is no longer usable until it answers again.
     */
    public static synchronized void lowTestDomain(DomainBean domainBean) {
        DomainEntity entity = find(domainBean);
        // A null bean, an empty domain or an unknown domain ends here with nothing changed.
        if (entity == null) {
            return;
        }
        entity.setTested(true);
        entity.setState(false);
        entity.setLastTestTime(System.currentTimeMillis());
        if (config != null && config.getWarningCallback() != null) {
            int usable = 0;
            for (DomainEntity e : domains) {
                // Untested open domains count as usable here. With three open domains, one that
                // failed, one untested and one good, usable is 2.
                if (e.isOpenFlag() && (e.isState() || !e.isTested())) {
                    usable++;
                }
            }
            // Fires on every failure while the count stays under the threshold, so repeated
            // failures warn repeatedly.
            if (usable < config.getWarningValue()) {
                config.getWarningCallback().onWarning(usable);
            }
        }
    }

    /**
     * Pings the open domains (GET domain/ping, weight order) and returns the first that answers 2xx.
     * Runs on the caller's thread.
     */
    public static PingResultBean getValidDomainReachbility() {
        // The open entries are copied under the lock so the slow network loop below does not hold
        // it.
        List<DomainEntity> candidates = new ArrayList<>();
        synchronized (TYDomainProviderSDK.class) {
            for (DomainEntity entity : domains) {
                if (entity.isOpenFlag()) {
                    candidates.add(entity);
                }
            }
        }
        // Highest weight first; List.sort is stable, so equal weights keep list order.
        candidates.sort((a, b) -> b.getWeight() - a.getWeight());
        boolean netState = false;
        for (DomainEntity entity : candidates) {
            long start = System.currentTimeMillis();
            // Each probe can block up to the 3 s timeouts, so callers should not run this on the
            // main thread.
            Request request = new Request.Builder().url(entity.getDomain() + "/" + ApiService.PING).build();
            try (Response response = getPingClient().newCall(request).execute()) {
                // Any HTTP reply, even an error status, proves the network answered, so netState
                // becomes true while state follows the status code.
                netState = true;
                synchronized (TYDomainProviderSDK.class) {
                    entity.setTested(true);
                    entity.setNetState(true);
                    entity.setState(response.isSuccessful());
                    entity.setDelayTime(System.currentTimeMillis() - start);
                    entity.setLastTestTime(System.currentTimeMillis());
                }
                // Stops at the first 2xx reply, so lower-weight domains are not probed.
                if (response.isSuccessful()) {
                    return new PingResultBean(true, true, entity.toDomainBean());
                }
            } catch (Exception e) {
                LogUtils.d("ping failed: " + entity.getDomain() + " " + e.getMessage());
                synchronized (TYDomainProviderSDK.class) {
                    entity.setTested(true);
                    entity.setState(false);
                }
            }
        }
        // Reached when no domain returned 2xx. If every domain replied 500, the result is (true,
        // false, null); if all timed out, it is (false, false, null).
        return new PingResultBean(netState, false, null);
    }

    /**
     * Replaces the pushed domain list (a JSON array of DomainEntity) and keeps it for the next start.
     */
    public static synchronized void updateLastCacheDomainBeanList(String json) {
        List<DomainEntity> list = parse(json);
        // An empty or malformed push is ignored, and the current list and cache are kept.
        if (list.isEmpty()) {
            return;
        }
        // The keep set is the pushed domains plus the init domains. Other earlier entries are
        // dropped, while survivors keep their test state.
        List<String> keep = new ArrayList<>();
        for (DomainEntity entity : list) {
            keep.add(entity.getDomain());
        }
        if (config != null && config.getInitDomainList() != null) {
            for (DomainBean bean : config.getInitDomainList()) {
                keep.add(new DomainEntity(bean).getDomain());
            }
        }
        domains.removeIf(entity -> !keep.contains(entity.getDomain()));
        addAll(list);
        SharedPreferences sp = getSp();
        if (sp != null) {
            // Stores the raw JSON, which init parses again on the next start; apply writes
            // asynchronously.
            sp.edit().putString(KEY_LAST_CACHE, json).apply();
        }
    }

    private static List<DomainEntity> parse(String json) {
        List<DomainEntity> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // The TypeToken keeps the element type, so Gson builds DomainEntity objects rather
                // than maps.
                list = new Gson().fromJson(json, new TypeToken<List<DomainEntity>>() {
                }.getType());
            } catch (Exception e) {
                LogUtils.e("domain list: " + e.getMessage());
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds new domains; a known domain takes the new token, weight, cdn, sign type and open flag.
     */
    private static void addAll(List<DomainEntity> list) {
        for (DomainEntity entity : list) {
            // Entries without a protocol take the current default from HttpConstant.
            if (TextUtils.isEmpty(entity.getProtocol())) {
                entity.setProtocol(HttpConstant.getProtocol());
            }
            DomainEntity known = find(entity.getDomain());
            if (known == null) {
                addDomain(entity);
            } else {
                // A known entry's test state, delay and protocol are left as they were.
                known.setToken(entity.getToken());
                known.setWeight(entity.getWeight());
                known.setCdn(entity.getCdn());
                known.setSignType(entity.getSignType());
                known.setOpenFlag(entity.isOpenFlag());
            }
        }
    }

    private static void addDomain(DomainEntity entity) {
        // Duplicate domains are skipped without notice.
        if (find(entity.getDomain()) == null) {
            domains.add(entity);
        }
    }

    private static DomainEntity find(DomainBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getDomain())) {
            return null;
        }
        // Builds a temporary DomainEntity so the bean maps to the same key string that stored
        // entries use.
        return find(new DomainEntity(bean.getDomain(), bean.getSignType()).getDomain());
    }

    private static DomainEntity find(String domain) {
        for (DomainEntity entity : domains) {
            // Exact, case-sensitive match on the key, while findByHost compares hosts ignoring
            // case.
            if (entity.getDomain().equals(domain)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The known domain with this host, or null.
     */
    public static synchronized DomainEntity findByHost(String host) {
        for (DomainEntity entity : domains) {
            // When several entries share a host, the earliest one added is returned.
            if (entity.getHost().equalsIgnoreCase(host)) {
                return entity;
            }
        }
        return null;
    }

    private static SharedPreferences getSp() {
        // Null before init or when config has no context, and callers then skip persistence.
        Context context = config == null ? null : config.getContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so concurrent probes share one client.
     */
    private static synchronized OkHttpClient getPingClient() {
        if (pingClient == null) {
            pingClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .build();
        }
        return pingClient;
    }
}
