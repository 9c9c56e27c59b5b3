/*
 * State of the backend stand-in (StubServer): users, sessions, SMS codes, friends, friend requests, black
 * list, groups with members and join requests, square posts, comments, likes and uploaded files, loaded from
 * the seed file; the JSON views here give each bean the keys and types of inventory/backend.md 3.1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class Store {

    static class User {
        String userId, mobile, areaCode = "86", pwd, nick, img, showId, teenagerPwd, role = "0";
        int sex, hasDisturb, teenagerStatus;
        boolean superAdmin, deregistered, showIdChanged;
        long lastOnline;
    }

    /** Directed edge owner -> friend; friends are edges both ways. */
    static class Friend {
        String owner, friend, remark;
        int mute;
    }

    static class FriendRequest {
        String from, to, requestInfo;
        int status;
        long createTime;
    }

    static class Block {
        String owner, target;
    }

    static class Member {
        String userId, role = "3", mute = "0";
        int hasSeenIntroduce = 1;
        Integer individualMuteEndTime;
        long joinTime;
    }

    static class Group {
        String groupId, groupName, img, ownerId, introduce = "", introduceAuthor, pinnedMessage;
        String invite = "1", addFriend = "1", editName = "1";
        int hasSpeak;
        long introduceTime, createTime;
        List<String> introduceImgs = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static class JoinRequest {
        String groupId, userId, channel, inviteId, requestInfo;
        int status;
        long createTime;
    }

    static class Post {
        int postId, postType, examineStatus, totleVisit, totleShare;
        String authorId, postContent, videoUrl, videoImg;
        List<String> picUrlList = new ArrayList<>();
        long releaseTime;
    }

    static class Comment {
        int discussId, postId, examine = 1;
        String authorId, discussContent;
        long time;
    }

    /** A like on a post (likeType 1) or a comment (likeType 2). */
    static class Like {
        String userId;
        int likeType, targetId;
        long time;
    }

    List<User> users = new ArrayList<>();
    List<Friend> friends = new ArrayList<>();
    List<FriendRequest> friendRequests = new ArrayList<>();
    List<Block> blocks = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<JoinRequest> joinRequests = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Like> likes = new ArrayList<>();
    List<String> avatars = new ArrayList<>();
    List<String[]> feedback = new ArrayList<>();
    JsonObject latestVersion, channelConfig;
    String geetestId;
    int openCount, nextId = 3000;

    transient Map<String, String> sessions = new HashMap<>();      // token -> userId
    transient Map<String, String> smsCodes = new HashMap<>();      // mobile -> code
    transient Set<String> unreadNews = new HashSet<>();            // users with square news
    transient Map<String, byte[]> files = new HashMap<>();         // name under /pic/ -> bytes

    static Store load(File seed) throws IOException {
        Store s = StubServer.GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Store.class);
        s.sessions = new HashMap<>();
        s.smsCodes = new HashMap<>();
        s.unreadNews = new HashSet<>();
        s.files = new HashMap<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < s.posts.size(); i++) {   // later seeded posts are newer
            Post p = s.posts.get(i);
            if (p.releaseTime == 0) p.releaseTime = now - 3600_000L * (s.posts.size() - i);
            if (p.picUrlList == null) p.picUrlList = new ArrayList<>();
        }
        for (Comment c : s.comments) if (c.time == 0) c.time = now - 60_000L * c.discussId;
        for (User u : s.users) if (u.lastOnline == 0) u.lastOnline = now - 86_400_000L;
        // the seeded pictures (avatars, post images) get generated placeholder images
        Set<String> pics = new HashSet<>(s.avatars);
        for (User u : s.users) pics.add(u.img);
        for (Post p : s.posts) pics.addAll(p.picUrlList);
        for (String pic : pics) if (pic != null) s.files.put(pic.substring(pic.lastIndexOf('/') + 1), placeholder(pic));
        return s;
    }

    static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- look-ups ----

    User user(String id) {
        for (User u : users) if (u.userId.equals(id)) return u;
        return null;
    }

    User needUser(String id) {
        User u = user(id);
        if (u == null) throw new StubServer.ApiError(StubServer.FAILED, "用户不存在");
        if (u.deregistered) throw new StubServer.ApiError(StubServer.DEREGISTERED, "已注销用户");
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile) && !u.deregistered) return u;
        return null;
    }

    Friend edge(String owner, String friend) {
        for (Friend f : friends) if (f.owner.equals(owner) && f.friend.equals(friend)) return f;
        return null;
    }

    boolean isFriend(String a, String b) {
        return edge(a, b) != null && edge(b, a) != null;
    }

    boolean blocked(String owner, String target) {
        for (Block b : blocks) if (b.owner.equals(owner) && b.target.equals(target)) return true;
        return false;
    }

    Group group(String id) {
        for (Group g : groups) if (g.groupId.equals(id)) return g;
        return null;
    }

    Group needGroup(String id) {
        Group g = group(id);
        if (g == null) throw new StubServer.ApiError(StubServer.FAILED, "群组不存在");
        return g;
    }

    Member member(Group g, String userId) {
        if (g == null) return null;
        for (Member m : g.members) if (m.userId.equals(userId)) return m;
        return null;
    }

    /** The caller must be owner (role 1) or, with admins allowed, admin (role 2). */
    Member needManager(Group g, String userId, boolean adminsToo) {
        Member m = member(g, userId);
        if (m == null || !(m.role.equals("1") || adminsToo && m.role.equals("2")))
            throw new StubServer.ApiError(StubServer.FAILED, "没有权限");
        return m;
    }

    Post post(int id) {
        for (Post p : posts) if (p.postId == id) return p;
        throw new StubServer.ApiError(StubServer.FAILED, "帖子不存在");
    }

    Like like(String userId, int type, int id) {
        for (Like l : likes) if (l.userId.equals(userId) && l.likeType == type && l.targetId == id) return l;
        return null;
    }

    int likeCount(int type, int id) {
        int n = 0;
        for (Like l : likes) if (l.likeType == type && l.targetId == id) n++;
        return n;
    }

    boolean online(User u) {
        return sessions.containsValue(u.userId);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- views ----

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** A stored picture path ("/pic/x.png") as a full URL on this server; full URLs pass unchanged. */
    static String url(String base, String pic) {
        if (pic == null || pic.isEmpty() || pic.startsWith("http")) return pic;
        return base + pic;
    }

    /** A picture URL sent by the app stored as its "/pic/..." path. */
    static String path(String url) {
        if (url == null) return null;
        int i = url.indexOf("/pic/");
        return i >= 0 ? url.substring(i) : url;
    }

    String friendName(String caller, User u) {
        Friend f = edge(caller, u.userId);
        return f != null && f.remark != null && !f.remark.isEmpty() ? f.remark : u.nick;
    }

    int commonGroups(String a, String b) {
        int n = 0;
        for (Group g : groups) if (member(g, a) != null && member(g, b) != null) n++;
        return n;
    }

    /** UserBean: the user as seen by the caller, with role and mute in groupId's group when given. */
    JsonObject userJson(User u, String caller, String base, String groupId) {
        JsonObject o = new JsonObject();
        String img = url(base, u.img);
        o.addProperty("userId", u.userId);
        o.addProperty("id", Long.parseLong(u.userId));
        o.addProperty("nick", u.nick);
        o.addProperty("img", img);
        o.addProperty("url", img);
        o.addProperty("mobile", u.mobile);
        o.addProperty("areaCode", u.areaCode);
        o.addProperty("showId", u.showId);
        o.addProperty("sAccount", u.showId);
        o.addProperty("sex", u.sex);
        o.addProperty("hasDisturb", u.hasDisturb);
        o.addProperty("teenagerStatus", u.teenagerStatus);
        o.addProperty("superAdmin", u.superAdmin);
        o.addProperty("isSuperAdmin", u.superAdmin);
        o.addProperty("friendName", friendName(caller, u));
        o.addProperty("hasFriend", isFriend(caller, u.userId) ? 1 : 0);
        o.addProperty("hasBlacked", blocked(caller, u.userId));
        o.addProperty("hasBlackedByTarget", blocked(u.userId, caller));
        o.addProperty("commonGroupCount", commonGroups(caller, u.userId));
        o.addProperty("onlineStatus", online(u) ? 0 : 1);
        o.addProperty("onlineTime", time(u.lastOnline));
        Member m = groupId == null || groupId.isEmpty() ? null : member(group(groupId), u.userId);
        String role = m != null ? m.role : u.role;
        boolean admin = m != null && (m.role.equals("1") || m.role.equals("2"));
        o.addProperty("role", role);
        o.addProperty("admin", admin);
        o.addProperty("isAdmin", admin);
        o.addProperty("individualMuteEndTime", m == null ? null : m.individualMuteEndTime);
        return o;
    }

    /** ContactsBean / RecordsBean / AddFriendBean / Member: a user with the caller's remark and presence. */
    JsonObject contactJson(User u, String caller, String base) {
        JsonObject o = new JsonObject();
        String img = url(base, u.img);
        Friend f = edge(caller, u.userId);
        o.addProperty("friendId", u.userId);
        o.addProperty("userId", u.userId);
        o.addProperty("nick", u.nick);
        o.addProperty("friendName", friendName(caller, u));
        o.addProperty("url", img);
        o.addProperty("img", img);
        o.addProperty("mute", f == null ? 0 : f.mute);
        o.addProperty("hasFriend", isFriend(caller, u.userId) ? 1 : 0);
        o.addProperty("onlineStatus", online(u) ? 0 : 1);
        o.addProperty("onlineTime", time(u.lastOnline));
        return o;
    }

    /** The group avatar, or up to nine member avatars comma-joined. */
    String groupUrl(Group g, String base) {
        if (g.img != null && !g.img.isEmpty()) return url(base, g.img);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.members.size() && i < 9; i++) {
            User u = user(g.members.get(i).userId);
            if (u == null || u.img == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(url(base, u.img));
        }
        return sb.toString();
    }

    /** GroupBean as seen by the caller: role null when the caller is not a member. */
    JsonObject groupJson(Group g, String caller, String base) {
        JsonObject o = new JsonObject();
        Member me = member(g, caller);
        int online = 0;
        for (Member m : g.members) {
            User u = user(m.userId);
            if (u != null && online(u)) online++;
        }
        String url = groupUrl(g, base);
        o.addProperty("userId", caller);
        o.addProperty("groupId", g.groupId);
        o.addProperty("groupName", g.groupName);
        o.addProperty("groupMemberCount", g.members.size());
        o.addProperty("total", g.members.size());
        o.addProperty("onlineTotal", online);
        o.addProperty("url", url);
        o.addProperty("img", url);
        o.addProperty("ownerId", g.ownerId);
        o.addProperty("invite", g.invite);
        o.addProperty("addFriend", g.addFriend);
        o.addProperty("editName", g.editName);
        o.addProperty("hasSpeak", g.hasSpeak);
        o.addProperty("pinnedMessage", g.pinnedMessage);
        o.addProperty("introduce", g.introduce);
        o.addProperty("introduceTime", g.introduceTime == 0 ? null : time(g.introduceTime));
        User author = g.introduceAuthor == null ? null : user(g.introduceAuthor);
        o.addProperty("introduceAuthor", g.introduceAuthor);
        o.addProperty("introduceNick", author == null ? null : author.nick);
        o.addProperty("introduceAuthorImg", author == null ? null : url(base, author.img));
        JsonArray imgs = new JsonArray();
        for (String s : g.introduceImgs) imgs.add(url(base, s));
        o.add("introduceImgs", imgs);
        o.addProperty("selfIn", me == null ? "0" : "1");
        o.addProperty("role", me == null ? null : me.role);
        o.addProperty("mute", me == null ? "0" : me.mute);
        o.addProperty("hasSeenIntroduce", me == null ? 1 : me.hasSeenIntroduce);
        o.addProperty("individualMuteEndTime", me == null ? null : me.individualMuteEndTime);
        return o;
    }

    /** GroupData.Member: a member with the caller's remark for that user. */
    JsonObject memberJson(Group g, Member m, String caller, String base) {
        User u = user(m.userId);
        JsonObject o = contactJson(u, caller, base);
        o.addProperty("role", m.role);
        o.addProperty("groupId", g.groupId);
        o.addProperty("individualMuteEndTime", m.individualMuteEndTime);
        return o;
    }

    /** SquareBean as seen by the caller. */
    JsonObject postJson(Post p, String caller, String base) {
        JsonObject o = new JsonObject();
        User a = user(p.authorId);
        int discuss = 0;
        for (Comment c : comments) if (c.postId == p.postId) discuss++;
        o.addProperty("postId", p.postId);
        o.addProperty("id", p.postId);
        o.addProperty("postUserId", p.authorId);
        o.addProperty("postUserName", a == null ? "" : a.nick);
        o.addProperty("postUserAvatar", a == null ? "" : url(base, a.img));
        o.addProperty("releaseTime", time(p.releaseTime));
        o.addProperty("postContent", p.postContent);
        o.addProperty("postType", p.postType);
        JsonArray pics = new JsonArray();
        for (String s : p.picUrlList) pics.add(url(base, s));
        o.add("picUrlList", pics);
        o.addProperty("videoUrl", url(base, p.videoUrl));
        o.addProperty("videoImg", url(base, p.videoImg));
        o.addProperty("totleVisit", p.totleVisit);
        o.addProperty("totleShare", p.totleShare);
        o.addProperty("totleLike", likeCount(1, p.postId));
        o.addProperty("totleDiscuss", discuss);
        o.addProperty("likeStatus", like(caller, 1, p.postId) != null ? 1 : 0);
        o.addProperty("examineStatus", p.examineStatus);
        return o;
    }

    /** The preview of a post in news items: the text, or the first picture / the video cover. */
    String preview(Post p, String base) {
        if (p.postType == 1 && !p.picUrlList.isEmpty()) return url(base, p.picUrlList.get(0));
        if (p.postType == 2) return url(base, p.videoImg);
        return p.postContent;
    }

    /** A page {records,total,size,current,pages}; first = the page number of the first page (0 or 1). */
    static JsonObject page(List<?> all, int pageNum, int pageSize, int first) {
        int size = pageSize <= 0 ? 20 : pageSize;
        int index = Math.max(pageNum - first, 0);
        int from = Math.min(index * size, all.size()), to = Math.min(from + size, all.size());
        JsonObject o = new JsonObject();
        o.add("records", StubServer.array(all.subList(from, to)));
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", pageNum);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }
}
