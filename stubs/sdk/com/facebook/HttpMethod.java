// Stand-in for the social network SDK 3.x (see README): the graph request methods the game uses.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
