/*
 * The paths of the backend stand-in (StubServer), one handler each, as inventory/backend.md section 3 lists
 * them (login and account, profile, friends, search, groups, black list, square, uploads, misc, domain
 * provider); every answer is computed from the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import backend.StubServer.ApiError;
import backend.StubServer.Req;
import backend.Store.Block;
import backend.Store.Comment;
import backend.Store.Friend;
import backend.Store.FriendRequest;
import backend.Store.Group;
import backend.Store.JoinRequest;
import backend.Store.Like;
import backend.Store.Member;
import backend.Store.Post;
import backend.Store.User;

/**
 * Maps each server path to a handler. The handler reads the request's parameters, reads and
 * changes the collections of the one Store held by the server, and returns the answer body as a
 * JsonObject, JsonArray, list, string or number. Refusals are ApiError values that carry
 * StubServer.FAILED; fail builds them and the handler throws them. Login maps a fresh token to the
 * user id in sessions; logout, account closure and some password changes drop every token of that
 * user. Code login, mobile change and account closure need a code that getMobileAuthCode stored
 * earlier. Friendships and some group joins wait as request records until a checkFriend call
 * accepts them.
 */
class Routes {

    /**
     * Body of every handler that changes state and has no data to give back.
     */
    private static final String OK = "ok";
    /**
     * One generator shared by all requests; only getMobileAuthCode draws from it, for the
     * six-digit codes.
     */
    private static final Random RANDOM = new Random();

    /**
     * Returns the error rather than throwing it, so call sites write throw fail(...) and the
     * compiler sees that the branch ends. Every refusal in this class carries StubServer.FAILED as
     * its code and a user-facing message.
     */
    private static ApiError fail(String msg) {
        return new ApiError(StubServer.FAILED, msg);
    }

    /**
     * Epoch milliseconds. This is the unit of createTime, joinTime, releaseTime, like and comment
     * times and lastOnline; muteMember divides it down to seconds.
     */
    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Every handler closes over the same Store taken from the server. State that one path writes,
     * such as a session, a stored code, a request record or a group, is what later paths read.
     */
    static void register(StubServer srv) {
        Store s = srv.store;

        // ---- login and account ----
        srv.route("/user/login", r -> {
            // Two ways in. With authCode, the code must equal the one getMobileAuthCode last
            // stored for this number, and an unknown number gets registered. Without it, the
            // password must match case-insensitively. An unknown number gets the same message as a
            // wrong password, so the two cases can't be told apart.
            String mobile = r.need("mobile");
            User u = s.byMobile(mobile);
            // Taken before the code branch can create the account, so the first code login answers
            // newUser true and every later login answers false.
            boolean newUser = u == null;
            if (r.has("authCode")) {
                checkCode(s, mobile, r.str("authCode"));
                // Runs only after checkCode passed, so a correct code works once. A wrong code
                // throws before this line and leaves the stored code valid for another try.
                s.smsCodes.remove(mobile);
                if (u == null) {   // first code login registers the number
                    u = new User();
                    u.userId = s.newId();
                    u.mobile = mobile;
                    u.showId = "user" + u.userId;
                    u.areaCode = r.str("areaCode");
                    // Default nickname is the prefix plus the last four characters of the number:
                    // 13800138000 gives 用户8000. Math.max keeps substring in range for a number
                    // shorter than four characters, so "12" gives 用户12.
                    u.nick = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
                    u.img = s.avatars.isEmpty() ? null : s.avatars.get(0);
                    s.users.add(u);
                }
            } else if (u == null || !String.valueOf(r.str("password")).equalsIgnoreCase(u.pwd)) {
                throw fail("账号或密码错误");
            }
            // A random UUID without its dashes, 32 hex characters. Each login adds a new token;
            // earlier tokens of the same user stay in sessions until a logout or a password change
            // removes them.
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, u.userId);
            u.lastOnline = now();
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("userId", u.userId);
            // Numeric copy of userId; Long.parseLong throws NumberFormatException unless userId is
            // a plain decimal number.
            o.addProperty("id", Long.parseLong(u.userId));
            o.addProperty("rongYunToken", "uid:" + u.userId);
            o.addProperty("role", u.role);
            o.addProperty("superAdmin", u.superAdmin);
            o.addProperty("newUser", newUser);
            o.addProperty("nick", u.nick);
            o.addProperty("img", Store.url(r.base, u.img));
            return o;
        });
        srv.route("/user/getMobileAuthCode", r -> {
            String mobile = r.need("mobile");
            // sendType 3 needs a number that no account uses yet. Types 1, 2 and 4 need a
            // registered number. Any other value, including a missing one, passes without checks.
            int type = r.num("sendType", 0);
            if (type == 3 && s.byMobile(mobile) != null) throw fail("该手机号已被使用");
            if ((type == 1 || type == 2 || type == 4) && s.byMobile(mobile) == null) throw fail("该手机号未注册");
            // Zero-padded to six digits, so a draw of 4271 gives "004271". A new request for the
            // same number replaces the earlier code.
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.smsCodes.put(mobile, code);
            // The code is not delivered anywhere else; this log line is the only place it shows
            // up.
            StubServer.log("SMS to +" + r.str("areaCode") + " " + mobile + " (sendType " + type + "): code " + code);
            return "验证码已发送";
        });
        srv.route("/user/modifyPassword", r -> {
            User me = s.user(r.userId);
            String code = r.str("code");
            // The code is optional here: it is checked only when present and non-empty, and it is
            // not removed afterwards.
            if (code != null && !code.isEmpty()) checkCode(s, me.mobile, code);
            me.pwd = r.need("newPassword");
            // Removing through the values view deletes the whole map entries. Every token of this
            // user goes, including the one that made this request.
            if (r.num("hasLogout", 0) == 1) s.sessions.values().removeIf(me.userId::equals);
            return OK;
        });
        srv.route("/user/userClosure", r -> {
            User me = s.user(r.userId);
            // Unlike the optional check in modifyPassword, a missing or wrong code refuses here.
            checkCode(s, me.mobile, r.str("code"));
            // The account is flagged, not removed. find and findUserGroup skip flagged users,
            // while paths that look a user up by id still reach it.
            me.deregistered = true;
            s.sessions.values().removeIf(me.userId::equals);
            return OK;
        });
        srv.route("/user/confirmPasswordCode", r -> {
            // Checks without consuming: the same code keeps passing later checks until a code
            // login removes it or a new code replaces it.
            checkCode(s, r.need("mobile"), r.str("code"));
            return OK;
        });
        srv.route("/user/resetPassword", r -> {
            User u = s.byMobile(r.need("mobile"));
            if (u == null) throw fail("该手机号未注册");
            u.pwd = r.need("newPassword");
            // The new password ends every session of the account, as in userClosure.
            s.sessions.values().removeIf(u.userId::equals);
            return OK;
        });

        // ---- me ----
        srv.route("/user/selfInformation", r -> s.userJson(s.user(r.userId), r.userId, r.base, null));
        srv.route("/user/updateSelfInformation", r -> {
            User me = s.user(r.userId);
            // Each field changes only when the request carries it. The account name changes at
            // most once, and the new name must be free among all other users; the loop compares by
            // identity (u != me), so the user's own entry is excluded.
            if (r.has("showId")) {
                if (me.showIdChanged) throw fail("账号只能修改一次");
                String id = r.str("showId");
                for (User u : s.users)
                    if (u != me && id.equals(u.showId)) throw fail("该账号已被使用");
                me.showId = id;
                me.showIdChanged = true;
            }
            if (r.has("img")) me.img = Store.path(r.str("img"));
            if (r.has("nick")) me.nick = r.str("nick");
            // The current value is the fallback passed to num, so a request carrying "sex" keeps
            // the old value whenever num falls back.
            if (r.has("sex")) me.sex = r.num("sex", me.sex);
            if (r.has("hasDisturb")) me.hasDisturb = r.num("hasDisturb", me.hasDisturb);
            return OK;
        });
        srv.route("/user/modifyMobile", r -> {
            String mobile = r.need("mobile");
            // The new number must be unused, and its code is looked up under the new number, not
            // the old one; the code is left in place afterwards.
            if (s.byMobile(mobile) != null) throw fail("该手机号已被使用");
            checkCode(s, mobile, r.str("code"));
            User me = s.user(r.userId);
            me.mobile = mobile;
            if (r.has("areaCode")) me.areaCode = r.str("areaCode");
            return OK;
        });
        srv.route("/user/logout", r -> {
            // Drops every token of the caller, so all the caller's logged-in sessions end, not
            // only the one making this call.
            s.sessions.values().removeIf(r.userId::equals);
            return OK;
        });
        srv.route("/user/giveFeedback", r -> {
            // Stored as a three-element array: userId, title, content. Only content is read with
            // need.
            s.feedback.add(new String[]{r.userId, r.str("title"), r.need("content")});
            return OK;
        });
        srv.route("/app/check/channelDataConfiguration", r -> {
            // Copies the shared template so the per-request channel and version never get written
            // into it.
            JsonObject o = s.channelConfig.deepCopy();
            o.addProperty("channel", r.str("channel"));
            o.addProperty("version", r.str("version"));
            return o;
        });
        srv.route("/user/defaultProfilePicture", r -> {
            JsonArray a = new JsonArray();
            // Each default avatar is given twice: as the stored relative path and as a full URL
            // built against the request's base.
            for (String p : s.avatars) {
                JsonObject o = new JsonObject();
                o.addProperty("avatar", p);
                o.addProperty("fullPath", Store.url(r.base, p));
                a.add(o);
            }
            return a;
        });
        srv.route("/user/setTeenagerInfo", r -> {
            User me = s.user(r.userId);
            int status = r.num("teenagerStatus", 0);
            String pwd = r.str("teenagerPwd");
            // Switching off (status 0) while it is on needs the stored password. String.valueOf
            // turns a null stored password into the text "null". For example, after status 1 with
            // pwd "1234", status 0 with "0000" is refused. Status 1 stores the new password; any
            // other status clears it.
            if (status == 0 && me.teenagerStatus == 1 && !String.valueOf(me.teenagerPwd).equals(pwd))
                throw fail("密码错误");
            me.teenagerStatus = status;
            me.teenagerPwd = status == 1 ? pwd : null;
            return OK;
        });

        // ---- users and friends ----
        srv.route("/user/getOtherUserById", r -> s.userJson(s.needUser(r.need("userId")), r.userId, r.base, r.str("groupId")));
        // find matches the id, account name or mobile exactly, or the nickname exactly. It returns
        // the first match in users order and refuses when there is none. getOtherUserById above
        // also passes groupId on to userJson.
        srv.route("/userFriend/searchByNick", r -> s.contactJson(find(s, r.need("nick")), r.userId, r.base));
        srv.route("/userFriend/searchFriend", r -> s.contactJson(find(s, r.need("keyWord")), r.userId, r.base));
        srv.route("/userFriend/setFriendMute", r -> {
            // Only the caller's own edge to that friend changes; myEdge refuses when no such edge
            // exists.
            myEdge(s, r.userId, r.need("friendId")).mute = r.num("mute", 0);
            return OK;
        });
        srv.route("/app/chat/v1/commonFilter", r -> {
            JsonObject o = new JsonObject();
            // The text and group come back unchanged: nothing is filtered.
            o.addProperty("content", r.str("content"));
            o.addProperty("groupId", r.str("groupId"));
            return o;
        });
        srv.route("/userFriend/delFriend", r -> {
            String f = r.need("friendId");
            // && binds tighter than ||, so the lambda removes the edge in both directions between
            // caller and friend, caller-to-friend and friend-to-caller.
            s.friends.removeIf(e -> e.owner.equals(r.userId) && e.friend.equals(f) || e.owner.equals(f) && e.friend.equals(r.userId));
            return OK;
        });
        srv.route("/userFriend/findUserGroup", r -> {
            String k = r.need("keyWord");
            JsonObject o = new JsonObject();
            Group g = null;
            // The group matches by exact id or by name substring. Neither loop breaks, so the last
            // match wins, unlike find, which returns the first. No match gives JsonNull, not an
            // error.
            for (Group x : s.groups) if (x.groupId.equals(k) || x.groupName.contains(k)) g = x;
            o.add("groupInfo", g == null ? JsonNull.INSTANCE : groupInfo(s, g, r, null));
            User u = null;
            for (User x : s.users)
                if (!x.deregistered && (k.equals(x.userId) || k.equals(x.showId) || k.equals(x.mobile) || x.nick.contains(k))) u = x;
            o.add("friendInfo", u == null ? JsonNull.INSTANCE : s.contactJson(u, r.userId, r.base));
            return o;
        });
        srv.route("/userFriend/search", r -> {
            String k = r.need("keyWord");
            JsonArray groups = new JsonArray(), friends = new JsonArray();
            for (Group g : s.groups) {
                // Only groups the caller belongs to. A group matches by its name, or when some
                // member's display name as the caller sees it contains the keyword; nick keeps the
                // last such name and is sent as includeNick.
                if (s.member(g, r.userId) == null) continue;
                String nick = null;
                for (Member m : g.members) {
                    User u = s.user(m.userId);
                    if (u != null && s.friendName(r.userId, u).contains(k)) nick = s.friendName(r.userId, u);
                }
                if (g.groupName.contains(k) || nick != null) groups.add(groupInfo(s, g, r, nick));
            }
            for (Friend f : s.friends) {
                User u = s.user(f.friend);
                // Walks the caller's own edges and keeps only those where isFriend holds, matched
                // on the display name.
                if (f.owner.equals(r.userId) && s.isFriend(r.userId, f.friend) && s.friendName(r.userId, u).contains(k))
                    friends.add(s.contactJson(u, r.userId, r.base));
            }
            JsonObject o = new JsonObject();
            o.add("groupInfo", groups);
            o.add("friendInfo", friends);
            return o;
        });
        srv.route("/userFriend/addFriend", r -> {
            String to = r.need("friendId");
            // Checks run in this order: target exists, not the caller, not already a friend, the
            // target has not blocked the caller. The first check that fails decides the message.
            s.needUser(to);
            if (to.equals(r.userId)) throw fail("不能添加自己为好友");
            if (s.isFriend(r.userId, to)) throw fail("对方已是您的好友");
            if (s.blocked(to, r.userId)) throw fail("对方拒绝添加好友");
            // A repeated request from the caller to the same target replaces the older one, so
            // each sender-target pair holds one record. The request text comes from the "extra"
            // parameter.
            s.friendRequests.removeIf(q -> q.from.equals(r.userId) && q.to.equals(to));
            FriendRequest q = new FriendRequest();
            q.from = r.userId;
            q.to = to;
            q.requestInfo = r.str("extra");
            q.createTime = now();
            s.friendRequests.add(q);
            return OK;
        });
        srv.route("/userFriend/getApplyInfo", r -> {
            String from = r.need("friendId");
            for (FriendRequest q : s.friendRequests)
                if (q.from.equals(from) && q.to.equals(r.userId)) return String.valueOf(q.requestInfo);
            throw fail("没有好友申请");
        });
        srv.route("/userFriend/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Friend f : s.friends)
                if (f.owner.equals(r.userId) && s.isFriend(r.userId, f.friend))
                    list.add(s.contactJson(s.user(f.friend), r.userId, r.base));
            return Store.page(list, r.num("pageNum", 1), r.num("pageSize", 20), 1);
        });
        srv.route("/userFriend/setFriendProfile", r -> {
            myEdge(s, r.userId, r.need("friendId")).remark = r.str("extra");
            return OK;
        });
        srv.route("/userFriend/getNewFriendPage", r -> {
            String k = r.str("friendName");
            List<JsonObject> list = new ArrayList<>();
            for (FriendRequest q : s.friendRequests) {
                User u = s.user(q.from);
                // The list holds requests sent to the caller, optionally filtered by the sender's
                // nickname substring. Inserting at index 0 reverses the append order, so the
                // newest request comes first.
                if (!q.to.equals(r.userId) || u == null || k != null && !u.nick.contains(k)) continue;
                JsonObject o = s.contactJson(u, r.userId, r.base);
                o.addProperty("requestInfo", q.requestInfo);
                o.addProperty("status", q.status);
                o.addProperty("createTime", q.createTime);
                list.add(0, o);
            }
            return Store.page(list, r.num("pageNum", 1), r.num("pageSize", 20), 1);
        });
        srv.route("/userFriend/getRecentFriendNum", r -> {
            int n = 0;
            // Counts only requests still at status 0, that is, not yet answered.
            for (FriendRequest q : s.friendRequests) if (q.to.equals(r.userId) && q.status == 0) n++;
            return n;
        });
        srv.route("/userFriend/checkFriend", r -> {
            String from = r.need("friendId");
            FriendRequest q = null;
            // No break, so the last record from that sender wins; addFriend keeps only one per
            // pair anyway.
            for (FriendRequest x : s.friendRequests) if (x.from.equals(from) && x.to.equals(r.userId)) q = x;
            if (q == null) throw fail("没有好友申请");
            q.status = r.num("status", 0);
            // Accepting marks every pending request between the two users accepted, in either
            // direction, so a crossed request does not stay open. It then adds both edges; addEdge
            // skips an edge that exists, so accepting twice does not duplicate them. Any other
            // status is only stored.
            if (q.status == 1) {
                for (FriendRequest x : s.friendRequests)
                    if (x.status == 0 && (x.from.equals(from) && x.to.equals(r.userId) || x.from.equals(r.userId) && x.to.equals(from))) x.status = 1;
                addEdge(s, r.userId, from);
                addEdge(s, from, r.userId);
            }
            return OK;
        });

        // ---- groups ----
        srv.route("/group/createGroup", r -> {
            // The creator joins as role "1", the owner. Listed users join as "3"; ids already
            // added are skipped and unknown ids are refused by needUser. Roles are the strings "1"
            // owner, "2" admin and "3" member throughout.
            Group g = new Group();
            g.groupId = s.newId();
            g.groupName = r.need("groupName");
            g.ownerId = r.userId;
            g.createTime = now();
            addMember(g, r.userId, "1");
            for (String id : r.list("userIds")) if (s.member(g, id) == null) addMember(g, s.needUser(id).userId, "3");
            s.groups.add(g);
            return g.groupId;
        });
        srv.route("/userGroup/addFriend", r -> {
            Group g = s.needGroup(r.need("groupId"));
            Member me = s.member(g, r.userId);
            if (me == null) throw fail("您不在此群组");
            // An invitation needs approval only when the group's invite flag is "1" and the
            // inviter is a plain member. Then each new id gets a join request with channel "1"
            // naming the inviter. Otherwise the id is added at once, and members already in the
            // group are skipped.
            boolean approve = "1".equals(g.invite) && me.role.equals("3");
            for (String id : r.list("userIds")) {
                if (s.member(g, id) != null) continue;
                s.needUser(id);
                if (approve) joinRequest(s, g, id, "1", r.userId, null);
                else addMember(g, id, "3");
            }
            return approve ? "已发送邀请,等待管理员确认" : "添加成功";
        });
        srv.route("/userGroup/addGroup", r -> {
            // group rather than needGroup, so an unknown id gives the "dismissed" message. With
            // the invite flag on, the applicant gets a channel "0" request carrying their own text
            // instead of membership.
            Group g = s.group(r.need("groupId"));
            if (g == null) throw fail("此群已解散");
            if (s.member(g, r.userId) != null) throw fail("您已在此群组");
            // while the group's invite flag is on, an owner or admin approves the application (入群申请)
            if ("1".equals(g.invite)) {
                joinRequest(s, g, r.userId, "0", null, r.str("requestInfo"));
                return "已申请,等待管理员确认";
            }
            addMember(g, r.userId, "3");
            return OK;
        });
        srv.route("/userGroup/kickGroup", r -> {
            Group g = s.needGroup(r.need("groupId"));
            Member me = s.needManager(g, r.userId, true);
            List<String> ids = r.list("userIds");
            // Every id is checked before anything is removed, so one refused id leaves the group
            // unchanged. The owner may remove admins; an admin may remove neither owner nor
            // admins. Ids not in the group are ignored.
            for (String id : ids) {
                Member m = s.member(g, id);
                if (m != null && (m.role.equals("1") || m.role.equals("2") && !me.role.equals("1")))
                    throw fail("不能移出群主或管理员");
            }
            g.members.removeIf(m -> ids.contains(m.userId));
            return OK;
        });
        srv.route("/userGroup/setAdmin", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, false);
            List<String> ids = r.list("userIds");
            // Replaces the whole admin set rather than adding to it. For example, with admins A
            // and B and ids [B, C], A becomes "3" while B and C become "2". The owner is never
            // touched.
            for (Member m : g.members) if (!m.role.equals("1")) m.role = ids.contains(m.userId) ? "2" : "3";
            return OK;
        });
        srv.route("/userGroup/setGroupOwer", r -> {
            Group g = s.needGroup(r.need("groupId"));
            Member me = s.needManager(g, r.userId, false);
            Member to = s.member(g, r.need("friendId"));
            if (to == null) throw fail("对方不在此群组");
            // The caller is demoted before the target is promoted. When the caller names
            // themselves, the second assignment leaves them as owner.
            me.role = "3";
            to.role = "1";
            g.ownerId = to.userId;
            return OK;
        });
        srv.route("/userGroup/muteMember", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            Member m = target(s, g, r.need("targetUserId"));
            int minutes = r.num("muteDurationMinutes", 0);
            // End time in epoch seconds. minutes * 60L is computed as a long before the cast to
            // int. For example, now() = 5,000,000 ms and 10 minutes give 5000 + 600 = 5600. Zero
            // minutes stores 0.
            m.individualMuteEndTime = minutes == 0 ? 0 : (int) (now() / 1000 + minutes * 60L);
            return OK;
        });
        srv.route("/userGroup/unmuteMember", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            // null, unlike the 0 that a zero-minute mute stores, so the two states stay distinct
            // in memberJson's input.
            target(s, g, r.need("targetUserId")).individualMuteEndTime = null;
            return OK;
        });
        srv.route("/group/list", r -> Store.page(myGroups(s, r, null), r.num("pageNum", 1), r.num("pageSize", 20), 1));
        // Same list as /group/list, narrowed to group names containing groupName; without the
        // parameter the filter is null and every group of the caller is listed.
        srv.route("/userGroup/getMyGroup", r -> Store.page(myGroups(s, r, r.str("groupName")), r.num("pageNum", 1), r.num("pageSize", 20), 1));
        srv.route("/userGroup/applyList", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            String channel = r.str("channel");
            List<JsonObject> list = new ArrayList<>();
            for (JoinRequest q : s.joinRequests) {
                // Only pending requests of this group. The optional channel narrows to
                // self-applications ("0", from addGroup) or invitations ("1", from
                // userGroup/addFriend). Inserting at index 0 puts the newest first.
                if (!q.groupId.equals(g.groupId) || q.status != 0 || channel != null && !channel.equals(q.channel)) continue;
                JsonObject o = s.contactJson(s.user(q.userId), r.userId, r.base);
                User inviter = q.inviteId == null ? null : s.user(q.inviteId);
                o.addProperty("groupId", g.groupId);
                o.addProperty("channel", q.channel);
                o.addProperty("requestInfo", q.requestInfo);
                o.addProperty("createTime", q.createTime);
                o.addProperty("inviteId", q.inviteId);
                o.addProperty("inviteName", inviter == null ? null : inviter.nick);
                o.addProperty("inviteUrl", inviter == null ? null : Store.url(r.base, inviter.img));
                list.add(0, o);
            }
            // The routes that pass 0 here also fall back to pageNum 0, and those passing 1 fall
            // back to 1; the two arguments always agree.
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/userGroup/checkFriend", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            String id = r.need("friendId");
            JoinRequest q = null;
            // Takes the last pending request of that user for this group. Accepting adds the
            // member unless an earlier acceptance already did.
            for (JoinRequest x : s.joinRequests) if (x.groupId.equals(g.groupId) && x.userId.equals(id) && x.status == 0) q = x;
            if (q == null) throw fail("没有入群申请");
            q.status = r.num("status", 0);
            if (q.status == 1 && s.member(g, id) == null) addMember(g, id, "3");
            return OK;
        });
        srv.route("/userGroup/quitGroup", r -> {
            Group g = s.needGroup(r.need("groupId"));
            Member me = s.member(g, r.userId);
            if (me == null) throw fail("您不在此群组");
            g.members.remove(me);
            // The last member leaving deletes the group. When the owner leaves, the first admin in
            // member order takes over; with no admin, the first remaining member does.
            if (g.members.isEmpty()) s.groups.remove(g);
            else if (me.role.equals("1")) {   // the owner leaves: the first admin, else the first member, takes over
                Member next = g.members.get(0);
                for (Member m : g.members) if (m.role.equals("2")) { next = m; break; }
                next.role = "1";
                g.ownerId = next.userId;
            }
            return OK;
        });
        srv.route("/group/dismissGroup", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            s.groups.remove(g);
            // Pending join requests of the group go with it, so applyList and checkFriend can't
            // find them any more.
            s.joinRequests.removeIf(q -> q.groupId.equals(g.groupId));
            return OK;
        });
        srv.route("/userGroup/setGroupMute", r -> {
            Member me = s.member(s.needGroup(r.need("groupId")), r.userId);
            if (me == null) throw fail("您不在此群组");
            // Only the exact text "1" mutes. Anything else, including a missing value, unmutes.
            me.mute = "1".equals(r.str("mute")) ? "1" : "0";
            return OK;
        });
        srv.route("/userGroup/list", r -> {
            Group g = s.needGroup(r.need("groupId"));
            String k = r.str("keyWord");
            List<Member> sorted = new ArrayList<>(g.members);
            // String order of roles puts "1" the owner first, then "2" admins, then "3" members.
            // List.sort is stable, so join order holds within each role.
            sorted.sort((a, b) -> a.role.compareTo(b.role));
            List<JsonObject> list = new ArrayList<>();
            for (Member m : sorted) {
                User u = s.user(m.userId);
                // && binds tighter than ||: an entry is skipped when its user is missing, or when
                // a non-empty keyword matches neither the display name nor the nickname, compared
                // case-insensitively.
                if (u == null || k != null && !k.isEmpty() && !s.friendName(r.userId, u).toLowerCase().contains(k.toLowerCase())
                        && !u.nick.toLowerCase().contains(k.toLowerCase())) continue;
                list.add(s.memberJson(g, m, r.userId, r.base));
            }
            return Store.page(list, r.num("pageNum", 1), r.num("pageSize", 20), 1);
        });
        srv.route("/group/getInfoById", r -> {
            Group g = s.group(r.need("groupId"));
            // An unknown group gives JsonNull instead of an error.
            return g == null ? JsonNull.INSTANCE : s.groupJson(g, r.userId, r.base);
        });
        srv.route("/group/updateGroup", r -> {
            Group g = s.needGroup(r.need("groupId"));
            Member me = s.member(g, r.userId);
            if (me == null) throw fail("您不在此群组");
            // Any role other than "3" counts as a manager. A plain member may send groupName alone
            // and nothing else. A request with none of the known fields is a speaking-switch
            // change (hasSpeak) and also needs a manager.
            boolean manager = !me.role.equals("3");
            boolean notice = r.has("introduce") || r.has("introduceImgs");
            boolean flags = r.has("editName") || r.has("invite") || r.has("addFriend");
            if ((notice || flags || !r.has("groupName")) && !manager) throw fail("没有权限");
            if (r.has("groupName")) g.groupName = r.str("groupName");
            if (r.has("editName")) g.editName = r.str("editName");
            if (r.has("invite")) g.invite = r.str("invite");
            if (r.has("addFriend")) g.addFriend = r.str("addFriend");
            // hasSpeak is read only when the request carries no notice, flag or name field, so it
            // can't be changed in the same call as those.
            if (!notice && !flags && !r.has("groupName")) g.hasSpeak = r.num("hasSpeak", g.hasSpeak);
            if (!notice) return OK;
            // A notice edit replaces text and images together: a missing introduce becomes "" and
            // missing images an empty list. The editor is marked as having seen it and every other
            // member is reset to unseen; the answer is the new text.
            g.introduce = r.has("introduce") ? r.str("introduce") : "";
            g.introduceImgs = new ArrayList<>();
            for (String u : r.list("introduceImgs")) g.introduceImgs.add(Store.path(u));
            g.introduceAuthor = r.userId;
            g.introduceTime = now();
            for (Member m : g.members) m.hasSeenIntroduce = m == me ? 1 : 0;
            return g.introduce;
        });
        srv.route("/userGroup/checkIntroduce", r -> {
            Member me = s.member(s.needGroup(r.need("groupId")), r.userId);
            if (me == null) throw fail("您不在此群组");
            // Clears the unseen mark that the last notice edit set for this member.
            me.hasSeenIntroduce = 1;
            return OK;
        });
        srv.route("/group/setGroupPinnedMessage", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            // One pinned message per group; a new one overwrites the old and cancel sets it back
            // to null.
            g.pinnedMessage = r.need("content");
            return OK;
        });
        srv.route("/group/cancelGroupPinnedMessage", r -> {
            Group g = s.needGroup(r.need("groupId"));
            s.needManager(g, r.userId, true);
            g.pinnedMessage = null;
            return OK;
        });
        srv.route("/user/getCommonGroups", r -> {
            String other = r.need("userId");
            List<JsonObject> list = new ArrayList<>();
            for (Group g : s.groups)
                if (s.member(g, r.userId) != null && s.member(g, other) != null) list.add(s.groupJson(g, r.userId, r.base));
            // Groups that both the caller and the other user belong to, returned whole and
            // unpaged.
            return list;
        });

        // ---- black list ----
        srv.route("/blackList/query", r -> {
            // Lists only the caller's own entries, in the order they were added.
            List<JsonObject> list = new ArrayList<>();
            for (Block b : s.blocks) {
                if (!b.owner.equals(r.userId)) continue;
                User u = s.user(b.target);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.userId);
                o.addProperty("nickname", u.nick);
                o.addProperty("avatarUrl", Store.url(r.base, u.img));
                list.add(o);
            }
            return list;
        });
        srv.route("/blackList/add", r -> {
            String t = s.needUser(r.need("targetUserId")).userId;
            // Adding an existing entry does nothing, so the list holds each owner-target pair
            // once.
            if (!s.blocked(r.userId, t)) {
                Block b = new Block();
                b.owner = r.userId;
                b.target = t;
                s.blocks.add(b);
            }
            return OK;
        });
        srv.route("/blackList/remove", r -> {
            List<String> ids = r.list("targetUserIds");
            s.blocks.removeIf(b -> b.owner.equals(r.userId) && ids.contains(b.target));
            return OK;
        });

        // ---- square ----
        srv.route("/piazza/my_article", r -> {
            // examineStatus -1, the fallback, lists all of the caller's posts; any other value
            // keeps only posts with that status. Newest first.
            int status = r.num("examineStatus", -1);
            List<JsonObject> list = new ArrayList<>();
            for (Post p : newest(s))
                if (p.authorId.equals(r.userId) && (status == -1 || p.examineStatus == status))
                    list.add(s.postJson(p, r.userId, r.base));
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/recommended", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Post p : newest(s))
                if (p.examineStatus == 1 && !s.blocked(r.userId, p.authorId)) list.add(s.postJson(p, r.userId, r.base));
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/search_post", r -> {
            String k = r.need("searchName");
            List<JsonObject> list = new ArrayList<>();
            for (Post p : newest(s)) {
                // String.valueOf keeps a post without content from throwing; the match is a plain
                // substring.
                if (p.examineStatus == 1 && String.valueOf(p.postContent).contains(k))
                    list.add(s.postJson(p, r.userId, r.base));
            }
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/find_post", r -> {
            Post p = s.post(r.num("postId", -1));
            // Every read counts as a visit, including the author's own.
            p.totleVisit++;
            return s.postJson(p, r.userId, r.base);
        });
        srv.route("/piazza/my_news/commented", r -> {
            int examine = r.num("examine", 3);
            boolean mine = r.num("commentType", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            // Walks comments from the end, so the newest comes first. commentType 1 lists comments
            // the caller wrote, and the post author is shown as "from". Otherwise it lists
            // comments others left on the caller's posts. examine 3, the fallback, skips the
            // review filter.
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                Comment c = s.comments.get(i);
                Post p = s.post(c.postId);
                boolean hit = mine ? c.authorId.equals(r.userId) : p.authorId.equals(r.userId) && !c.authorId.equals(r.userId);
                if (!hit || examine != 3 && c.examine != examine) continue;
                User from = s.user(mine ? p.authorId : c.authorId);   // my comment: the post's author
                JsonObject o = new JsonObject();
                o.addProperty("postId", p.postId);
                o.addProperty("discussId", c.discussId);
                o.addProperty("fromUserName", from.nick);
                o.addProperty("fromUserAvatar", Store.url(r.base, from.img));
                o.addProperty("discussTime", Store.time(c.time));
                o.addProperty("postType", p.postType);
                o.addProperty("postContent", s.preview(p, r.base));
                o.addProperty("discussContent", c.discussContent);
                o.addProperty("examine", c.examine);
                list.add(o);
            }
            return Store.page(list, r.num("pageNum", 1), r.num("pageSize", 20), 1);
        });
        srv.route("/piazza/my_news/be_liked", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = s.likes.size() - 1; i >= 0; i--) {
                Like l = s.likes.get(i);
                // Likes are walked newest first. likeType 2 is a like on a comment, owned by the
                // comment's author; any other type is a like on a post. Likes the caller gave
                // themselves are skipped.
                Comment c = l.likeType == 2 ? comment(s, l.targetId) : null;
                Post p = s.post(c != null ? c.postId : l.targetId);
                String owner = c != null ? c.authorId : p.authorId;
                if (!owner.equals(r.userId) || l.userId.equals(r.userId)) continue;
                User from = s.user(l.userId);
                JsonObject o = new JsonObject();
                o.addProperty("postId", p.postId);
                o.addProperty("fromUserName", from.nick);
                o.addProperty("fromUserAvatar", Store.url(r.base, from.img));
                o.addProperty("beLikedTime", Store.time(l.time));
                o.addProperty("likeType", l.likeType);
                // 0 marks a liked comment; a liked post reports its own postType.
                o.addProperty("likeContentType", c != null ? 0 : p.postType);
                o.addProperty("likeContent", c != null ? c.discussContent : s.preview(p, r.base));
                list.add(o);
            }
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/like", r -> {
            Post p = s.post(r.num("postId", -1));
            // Liking twice does nothing. addLike also flags the post's author as having unread
            // news, unless they liked their own post.
            if (s.like(r.userId, 1, p.postId) == null) addLike(s, r.userId, 1, p.postId, p.authorId);
            return OK;
        });
        srv.route("/piazza/cancel_like", r -> {
            s.likes.remove(s.like(r.userId, 1, r.num("postId", -1)));
            return OK;
        });
        srv.route("/piazza/discuss_list/post_id", r -> {
            int postId = r.num("postId", -1);
            List<JsonObject> list = new ArrayList<>();
            // Comments of the post, newest first. Each carries its like count and whether the
            // caller liked it (1 or 0).
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                Comment c = s.comments.get(i);
                if (c.postId != postId) continue;
                User u = s.user(c.authorId);
                JsonObject o = new JsonObject();
                o.addProperty("discussId", c.discussId);
                o.addProperty("id", c.discussId);
                o.addProperty("userId", u.userId);
                o.addProperty("userName", u.nick);
                o.addProperty("userAvatar", Store.url(r.base, u.img));
                o.addProperty("discussContent", c.discussContent);
                o.addProperty("discussLikeTotel", s.likeCount(2, c.discussId));
                o.addProperty("likeStatus", s.like(r.userId, 2, c.discussId) != null ? 1 : 0);
                o.addProperty("releaseTime", Store.time(c.time));
                list.add(o);
            }
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/find_like/post", r -> {
            int postId = r.num("postId", -1);
            List<JsonObject> list = new ArrayList<>();
            // Likers of the post, oldest first, with no filter on who they are.
            for (Like l : s.likes) {
                if (l.likeType != 1 || l.targetId != postId) continue;
                User u = s.user(l.userId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.userId);
                o.addProperty("userName", u.nick);
                o.addProperty("userAvatar", Store.url(r.base, u.img));
                list.add(o);
            }
            return Store.page(list, r.num("pageNum", 0), r.num("pageSize", 20), 0);
        });
        srv.route("/piazza/like/discuss", r -> {   // toggles the caller's like on the comment
            Comment c = comment(s, r.num("discussId", -1));
            if (c == null) throw fail("评论不存在");
            Like l = s.like(r.userId, 2, c.discussId);
            if (l != null) s.likes.remove(l);
            else addLike(s, r.userId, 2, c.discussId, c.authorId);
            return OK;
        });
        srv.route("/piazza/save/article", r -> {
            Post p = new Post();
            // The id comes from newId parsed as an int, the same source as userId and groupId.
            p.postId = Integer.parseInt(s.newId());
            p.authorId = r.userId;
            p.postContent = r.str("postContent");
            p.postType = r.num("postType", 0);
            // Each picture URL is stored as its path only; the video and its cover likewise.
            for (String u : r.list("picUrlList")) p.picUrlList.add(Store.path(u));
            p.videoUrl = Store.path(r.str("videoUrl"));
            p.videoImg = Store.path(r.str("videoImgUrl"));
            p.releaseTime = now();
            p.examineStatus = 1;   // reviewed as it is published: it passes
            s.posts.add(p);
            return String.valueOf(p.postId);
        });
        srv.route("/piazza/upload/pic", r -> {
            // Stores only the first file, even when more were sent.
            if (r.fileBytes.isEmpty()) throw fail("没有文件");
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", store(s, r, 0));
            return o;
        });
        srv.route("/piazza/upload/pic_list", r -> {
            JsonArray a = new JsonArray();
            // No files gives an empty array, unlike upload/pic; an empty file among them still
            // refuses.
            for (int i = 0; i < r.fileBytes.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUrl", store(s, r, i));
                a.add(o);
            }
            return a;
        });
        srv.route("/piazza/upload/video", r -> {
            if (r.fileBytes.isEmpty()) throw fail("没有文件");
            String video = store(s, r, 0);
            String name = video.substring(video.lastIndexOf('/') + 1);
            // The cover name is the stored name without its extension plus "_cover.png": "u42.mp4"
            // and "u42" both give "u42_cover.png". The cover is a placeholder image stored under
            // that name, with a URL in the same form store gives.
            String cover = (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + "_cover.png";
            s.files.put(cover, Store.placeholder(cover));
            JsonObject o = new JsonObject();
            o.addProperty("videoUrl", video);
            o.addProperty("videoImageUrl", r.base + "/pic/" + cover);
            return o;
        });
        // 1 while the caller is in unreadNews. Comments and likes by others add the caller;
        // cancel_news removes them.
        srv.route("/piazza/my_news/have_news", r -> s.unreadNews.contains(r.userId) ? 1 : 0);
        srv.route("/piazza/my_news/cancel_news", r -> {
            s.unreadNews.remove(r.userId);
            return OK;
        });
        srv.route("/piazza/discuss/save", r -> {
            Post p = s.post(r.num("postId", -1));
            Comment c = new Comment();
            c.discussId = Integer.parseInt(s.newId());
            c.postId = p.postId;
            c.authorId = r.userId;
            c.discussContent = r.need("discussContent");
            c.time = now();
            s.comments.add(c);
            // Only a comment by someone else flags the post's author.
            if (!p.authorId.equals(r.userId)) s.unreadNews.add(p.authorId);
            return String.valueOf(c.discussId);
        });
        srv.route("/piazza/discuss/delete", r -> {
            List<String> ids = r.list("discussIdList");
            for (String id : ids) {
                // Ids are parsed as double and then truncated, so "12" and "12.0" both give 12.
                // Unknown ids are skipped. Each comment needs its author or the post's author. A
                // refusal stops the loop, and comments earlier in the list stay deleted.
                Comment c = comment(s, (int) Double.parseDouble(id));
                if (c == null) continue;
                if (!c.authorId.equals(r.userId) && !s.post(c.postId).authorId.equals(r.userId)) throw fail("没有权限");
                s.comments.remove(c);
                s.likes.removeIf(l -> l.likeType == 2 && l.targetId == c.discussId);
            }
            return OK;
        });
        srv.route("/piazza/post/delete", r -> {
            Post p = s.post(r.num("postId", -1));
            if (!p.authorId.equals(r.userId)) throw fail("没有权限");
            s.posts.remove(p);
            // The post's likes and comments go with it. The answer is the numeric id of the
            // deleted post.
            s.likes.removeIf(l -> l.likeType == 1 && l.targetId == p.postId);
            s.comments.removeIf(c -> c.postId == p.postId);
            return p.postId;
        });

        // ---- uploads, misc, domain provider ----
        srv.route("/minio/upload", r -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < r.fileBytes.size(); i++) {
                String url = store(s, r, i);
                String name = url.substring(url.lastIndexOf('/') + 1);
                int dot = name.lastIndexOf('.');
                // Each file is kept twice with the same bytes: under its new name and under that
                // name with "_mini" before the extension. For example, u7.jpg also becomes
                // u7_mini.jpg. Only the main URLs are returned.
                s.files.put(dot < 0 ? name + "_mini" : name.substring(0, dot) + "_mini" + name.substring(dot), r.fileBytes.get(i));
                a.add(url);
            }
            return a;
        });
        srv.route("/", r -> new JsonObject());
        srv.route("/web/chat/getJiYanId", r -> s.geetestId);
        // Pre-increment, so the first call answers "1" and each later call one more.
        srv.route("/user/countOpenAppTimes", r -> String.valueOf(++s.openCount));
        srv.route("/app/check/upgrade", r -> {
            JsonObject latest = s.latestVersion.deepCopy();
            // Works on a copy so the stored path stays relative. The template must hold a string
            // "path", or get(...).getAsString() fails.
            latest.addProperty("path", Store.url(r.base, latest.get("path").getAsString()));
            latest.addProperty("channel", r.str("channel"));
            JsonObject o = new JsonObject();
            o.addProperty("officialUrl", r.base);
            o.add("latest", latest);
            // Serialized to text here, so the body is a JSON string rather than an object.
            return StubServer.GSON.toJson(o);
        });
        srv.route("/ping", r -> "pong");
    }

    // ---- helpers ----

    private static void checkCode(Store s, String mobile, String code) {
        // Compares against the last code stored for the number and leaves it there. A null or
        // missing code never passes, because equals(null) is false.
        String sent = s.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw fail("验证码错误");
    }

    /** A user by id, account (showId), mobile or nickname. */
    private static User find(Store s, String key) {
        // Returns the first match in users order and skips deregistered users. The nickname must
        // match exactly, unlike findUserGroup's substring match.
        for (User u : s.users)
            if (!u.deregistered && (key.equals(u.userId) || key.equals(u.showId) || key.equals(u.mobile) || key.equals(u.nick))) return u;
        throw fail("用户不存在");
    }

    private static Friend myEdge(Store s, String owner, String friend) {
        // Only the owner-to-friend direction is looked up; the reverse edge may differ in mute and
        // remark.
        Friend f = s.edge(owner, friend);
        if (f == null) throw fail("对方不是您的好友");
        return f;
    }

    private static void addEdge(Store s, String owner, String friend) {
        // Adds one direction and does nothing when it exists; checkFriend calls it once per
        // direction.
        if (s.edge(owner, friend) != null) return;
        Friend f = new Friend();
        f.owner = owner;
        f.friend = friend;
        s.friends.add(f);
    }

    private static void addMember(Group g, String userId, String role) {
        // Nothing here checks for duplicates, so callers check membership first.
        Member m = new Member();
        m.userId = userId;
        m.role = role;
        m.joinTime = now();
        g.members.add(m);
    }

    private static void joinRequest(Store s, Group g, String userId, String channel, String inviteId, String info) {
        // The status is left unset; applyList and checkFriend look only at requests with status 0.
        JoinRequest q = new JoinRequest();
        q.groupId = g.groupId;
        q.userId = userId;
        q.channel = channel;
        q.inviteId = inviteId;
        q.requestInfo = info;
        q.createTime = now();
        s.joinRequests.add(q);
    }

    private static Member target(Store s, Group g, String userId) {
        // Used by mute and unmute: the target must be in the group and not its owner.
        Member m = s.member(g, userId);
        if (m == null) throw fail("对方不在此群组");
        if (m.role.equals("1")) throw fail("不能对群主操作");
        return m;
    }

    private static List<JsonObject> myGroups(Store s, Req r, String name) {
        // Groups the caller belongs to, in Store order, optionally narrowed by name substring.
        List<JsonObject> list = new ArrayList<>();
        for (Group g : s.groups)
            if (s.member(g, r.userId) != null && (name == null || g.groupName.contains(name)))
                list.add(s.groupJson(g, r.userId, r.base));
        return list;
    }

    /** GroupInfoBean of the search answers. */
    private static JsonElement groupInfo(Store s, Group g, Req r, String includeNick) {
        // selfIn is 1 when the caller belongs to the group and 0 otherwise. includeNick is the
        // member name that matched, or null when only the group name did.
        JsonObject o = s.groupJson(g, r.userId, r.base);
        o.addProperty("selfIn", s.member(g, r.userId) == null ? 0 : 1);
        o.addProperty("includeNick", includeNick);
        return o;
    }

    private static List<Post> newest(Store s) {
        // Sorts a copy, newest releaseTime first, so the order of the Store's own list is never
        // changed.
        List<Post> list = new ArrayList<>(s.posts);
        list.sort((a, b) -> Long.compare(b.releaseTime, a.releaseTime));
        return list;
    }

    private static Comment comment(Store s, int id) {
        // Linear search; null when no comment has that id.
        for (Comment c : s.comments) if (c.discussId == id) return c;
        return null;
    }

    private static void addLike(Store s, String userId, int type, int id, String owner) {
        Like l = new Like();
        l.userId = userId;
        l.likeType = type;
        l.targetId = id;
        l.time = now();
        s.likes.add(l);
        // The owner of the liked item is flagged as having unread news, except when they liked
        // their own item.
        if (!owner.equals(userId)) s.unreadNews.add(owner);
    }

    /** Keeps the i-th uploaded file under a new name and gives its URL; an empty file is refused. */
    private static String store(Store s, Req r, int i) {
        // The second element of fileNames.get(i) gives the original name, and only its lowercased
        // extension is kept. If newId gives 57, "Photo.JPG" becomes u57.jpg, served at
        // base/pic/u57.jpg; a name without a dot gets no extension.
        if (r.fileBytes.get(i).length == 0) throw fail("文件为空");
        String file = r.fileNames.get(i)[1];
        int dot = file.lastIndexOf('.');
        String name = "u" + s.newId() + (dot < 0 ? "" : file.substring(dot).toLowerCase());
        s.files.put(name, r.fileBytes.get(i));
        return r.base + "/pic/" + name;
    }
}
